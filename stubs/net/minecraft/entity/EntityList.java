package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's EntityList: the entity ids that have spawn eggs, and an entity's type id. */
public class EntityList {
    
    /** Keyed by entity id; the egg colours are not modelled. */
    public static final Map<ResourceLocation, Object> field_75627_a = new LinkedHashMap<>();
    
    public static ResourceLocation func_191301_a (Entity entity) {
        
        return entity.type;
    }
}
