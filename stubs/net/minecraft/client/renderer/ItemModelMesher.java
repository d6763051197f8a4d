package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Stand-in for the game's item model mesher: which model an item shows for each metadata. */
public abstract class ItemModelMesher {
    
    public abstract void func_178086_a (Item item, int meta, ModelResourceLocation location);
    
    public abstract void func_178085_b ();
}
