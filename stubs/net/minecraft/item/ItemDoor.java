package net.minecraft.item;

/** Stand-in for the game's ItemDoor: the door item. */
public class ItemDoor extends Item {
    
}
