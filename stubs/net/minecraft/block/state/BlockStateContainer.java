/*
 * Creates one state per variant name; each state prints as registry name, '#' and variant, such as
 * minecraft:wool#color=red.
 */
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

/** Stand-in for the game's BlockStateContainer: the valid states of a block, "normal" alone for a block with no variants. */
public class BlockStateContainer {
    
    private final List<IBlockState> validStates = new ArrayList<>();
    
    public BlockStateContainer(Block block, String... variants) {
        
        for (final String variant : variants.length == 0 ? new String[] { "normal" } : variants) {
            
            this.validStates.add(new StateImplementation(block, variant));
        }
    }
    
    public List<IBlockState> func_177619_a () {
        
        return this.validStates;
    }
    
    public static class StateImplementation implements IBlockState {
        
        public final Block block;
        public final String variant;
        
        StateImplementation(Block block, String variant) {
            
            this.block = block;
            this.variant = variant;
        }
        
        @Override
        public String toString () {
            
            return this.block.getRegistryName() + "#" + this.variant;
        }
    }
}
