package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for the game's entity renderer. bindEntityTexture keeps the game's mapped name, since
 * this build has no mappings to write a refmap for the mixin.
 */
public class Render {
    
    public void func_110776_a (ResourceLocation location) {
        
        Minecraft.func_71410_x().boundTexture = location;
    }
    
    /** Binds the texture of the entity's type. */
    public boolean bindEntityTexture (Entity entity) {
        
        final ResourceLocation type = EntityList.func_191301_a(entity);
        this.func_110776_a(new ResourceLocation(type.func_110624_b(), "textures/entity/" + type.func_110623_a() + ".png"));
        return true;
    }
}
