package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge's IForgeRegistry (a class here): entries by registry name, in the order they were registered. */
public class IForgeRegistry<V extends IForgeRegistryEntry<V>> implements Iterable<V> {
    
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    
    public void register (V value) {
        
        this.entries.put(value.getRegistryName(), value);
    }
    
    /** Returns null for a name nothing registered. */
    public V getValue (ResourceLocation name) {
        
        return this.entries.get(name);
    }
    
    public boolean containsKey (ResourceLocation name) {
        
        return this.entries.containsKey(name);
    }
    
    @Override
    public Iterator<V> iterator () {
        
        return this.entries.values().iterator();
    }
}
