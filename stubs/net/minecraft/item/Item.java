package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for the game's Item: a registry entry with a creative tab and its number of subtypes. */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    
    /** How many metadata values the item has; more than one means it has subtypes. */
    public int subtypes = 1;
    private CreativeTabs tab;
    
    public static Item func_150898_a (Block block) {
        
        final Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }
    
    public Item func_77637_a (CreativeTabs tab) {
        
        this.tab = tab;
        return this;
    }
    
    public CreativeTabs func_77640_w () {
        
        return this.tab;
    }
    
    public boolean func_77614_k () {
        
        return this.subtypes > 1;
    }
}
