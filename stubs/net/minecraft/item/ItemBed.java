package net.minecraft.item;

/** Stand-in for the game's ItemBed: one subtype per colour. */
public class ItemBed extends Item {
    
    public ItemBed() {
        
        this.subtypes = 16;
    }
}
