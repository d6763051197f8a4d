package net.minecraft.client.renderer;

import net.minecraftforge.client.ItemModelMesherForge;

/** Stand-in for the game's item renderer: it holds the item model mesher, Forge's one as in a Forge game. */
public class RenderItem {
    
    private final ItemModelMesher itemModelMesher = new ItemModelMesherForge();
    
    public ItemModelMesher func_175037_a () {
        
        return this.itemModelMesher;
    }
}
