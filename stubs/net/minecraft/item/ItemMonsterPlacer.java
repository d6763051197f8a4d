package net.minecraft.item;

/** Stand-in for the game's ItemMonsterPlacer: the spawn egg item. */
public class ItemMonsterPlacer extends Item {
    
}
