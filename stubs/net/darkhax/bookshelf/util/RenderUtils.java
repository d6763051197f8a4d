package net.darkhax.bookshelf.util;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;

/** Stand-in for the library's render helpers: a block state's baked model in the game's block model shapes. */
public class RenderUtils {
    
    public static IBakedModel getModelForState (IBlockState state) {
        
        return models().get(state);
    }
    
    public static void setModelForState (IBlockState state, IBakedModel model) {
        
        models().put(state, model);
    }
    
    /** The stand-in game builds no chunk renderers: it reads each state's model when it shows it. */
    public static void markRenderersForReload (boolean rebuild) {
        
    }
    
    private static Map<IBlockState, IBakedModel> models () {
        
        return Minecraft.func_71410_x().func_175602_ab().func_175023_a().bakedModelStore;
    }
}
