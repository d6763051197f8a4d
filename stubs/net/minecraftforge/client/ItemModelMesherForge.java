package net.minecraftforge.client;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IRegistryDelegate;

/** Stand-in for Forge's item model mesher: model locations by item delegate and metadata. */
public class ItemModelMesherForge extends ItemModelMesher {
    
    private final Map<IRegistryDelegate<Item>, Int2ObjectMap<ModelResourceLocation>> locations = new HashMap<>();
    
    @Override
    public void func_178086_a (Item item, int meta, ModelResourceLocation location) {
        
        this.locations.computeIfAbsent(item.delegate, delegate -> new Int2ObjectOpenHashMap<>()).put(meta, location);
    }
    
    /** The stand-in bakes no item models, so there is no cache to rebuild: a stack shows its location as it is now. */
    @Override
    public void func_178085_b () {
        
    }
    
    public ModelResourceLocation getLocation (ItemStack stack) {
        
        return this.locations.get(stack.func_77973_b().delegate).get(stack.func_77960_j());
    }
}
