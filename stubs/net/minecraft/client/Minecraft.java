/*
 * One shared client; its renderers are made once, and boundTexture is public.
 */
package net.minecraft.client;

import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's client: its item renderer, block renderer and the texture bound last. */
public class Minecraft {
    
    private static final Minecraft INSTANCE = new Minecraft();
    
    private final RenderItem renderItem = new RenderItem();
    private final BlockRendererDispatcher blockRenderDispatcher = new BlockRendererDispatcher();
    public ResourceLocation boundTexture;
    
    public static Minecraft func_71410_x () {
        
        return INSTANCE;
    }
    
    public RenderItem func_175599_af () {
        
        return this.renderItem;
    }
    
    public BlockRendererDispatcher func_175602_ab () {
        
        return this.blockRenderDispatcher;
    }
}
