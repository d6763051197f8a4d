package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge's IForgeRegistryEntry: an entry knows its registry name and has a delegate. */
public interface IForgeRegistryEntry<V> {
    
    ResourceLocation getRegistryName ();
    
    class Impl<V> implements IForgeRegistryEntry<V> {
        
        public final IRegistryDelegate<V> delegate = new IRegistryDelegate<V>() {};
        private ResourceLocation registryName;
        
        @SuppressWarnings("unchecked")
        public final V setRegistryName (String name) {
            
            // Replaces an existing name without complaint in this stub, unlike Forge, which throws
            // once a name is set.
            this.registryName = new ResourceLocation(name);
            return (V) this;
        }
        
        @Override
        public final ResourceLocation getRegistryName () {
            
            return this.registryName;
        }
    }
}
