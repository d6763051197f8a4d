package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

/** Stand-in for the game's block model shapes: the baked model of each block state. */
public class BlockModelShapes {
    
    public final Map<IBlockState, IBakedModel> bakedModelStore = new HashMap<>();
    private final ModelManager modelManager = new ModelManager();
    
    public ModelManager func_178126_b () {
        
        return this.modelManager;
    }
}
