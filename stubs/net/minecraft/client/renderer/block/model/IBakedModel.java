package net.minecraft.client.renderer.block.model;

/** Stand-in for the game's IBakedModel: a model ready to draw. */
public interface IBakedModel {
    
}
