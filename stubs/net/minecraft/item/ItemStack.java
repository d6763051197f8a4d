package net.minecraft.item;

/** Stand-in for the game's ItemStack: an item and its metadata. */
public class ItemStack {
    
    private final Item item;
    private final int meta;
    
    public ItemStack(Item item, int meta) {
        
        this.item = item;
        this.meta = meta;
    }
    
    public Item func_77973_b () {
        
        return this.item;
    }
    
    public int func_77960_j () {
        
        return this.meta;
    }
}
