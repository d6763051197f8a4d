package net.minecraft.client.renderer;

/** Stand-in for the game's block renderer: it holds the block model shapes. */
public class BlockRendererDispatcher {
    
    private final BlockModelShapes blockModelShapes = new BlockModelShapes();
    
    public BlockModelShapes func_175023_a () {
        
        return this.blockModelShapes;
    }
}
