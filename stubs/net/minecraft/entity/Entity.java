package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's Entity: an entity of one registered type. */
public class Entity {
    
    public final ResourceLocation type;
    
    public Entity(ResourceLocation type) {
        
        this.type = type;
    }
}
