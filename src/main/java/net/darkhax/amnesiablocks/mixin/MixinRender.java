/*
 * Makes renderers bind a fixed placeholder texture for one chosen entity type and leave every
 * other entity on the normal path. The check runs before the original method and either cancels it
 * or lets it continue.
 */
package net.darkhax.amnesiablocks.mixin;

import net.darkhax.amnesiablocks.AmnesiaBlocksClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Render.class)
public class MixinRender {
    
    /**
     * Shadowed so calls reach Render's own method; this empty body is not used.
     */
    @Shadow
    public void func_110776_a (ResourceLocation location) {}
    
    @Inject(method = "bindEntityTexture(Lnet/minecraft/entity/Entity;)Z", at = @At(value = "HEAD"), cancellable = true)
    private void bindEntityTexture (Entity entity, CallbackInfoReturnable<Boolean> callbackInfo) {
        
        // Swap in the placeholder texture for the forgotten entity type
        if (AmnesiaBlocksClient.entityId != null && AmnesiaBlocksClient.entityId.equals(EntityList.func_191301_a(entity))) {
            
            func_110776_a(new ResourceLocation("amnesiablocks", "textures/entity/missing_entity.png"));
            // Setting a return value on a cancellable callback ends the original method here, so
            // its own texture is never bound.
            callbackInfo.setReturnValue(true);
        }
    }
}
