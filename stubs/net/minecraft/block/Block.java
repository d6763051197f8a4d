/*
 * Keeps the creative tab set on it and builds its states from the variant names.
 */
package net.minecraft.block;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for the game's Block: a registry entry with a creative tab and one state per variant. */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    
    private final BlockStateContainer blockState;
    private CreativeTabs tab;
    
    public Block(String... variants) {
        
        this.blockState = new BlockStateContainer(this, variants);
    }
    
    public Block func_149647_a (CreativeTabs tab) {
        
        this.tab = tab;
        return this;
    }
    
    public CreativeTabs func_149708_J () {
        
        return this.tab;
    }
    
    public boolean func_149716_u () {
        
        return false;
    }
    
    public BlockStateContainer func_176194_O () {
        
        return this.blockState;
    }
}
