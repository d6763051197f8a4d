package net.minecraft.block.state;

/** Stand-in for the game's IBlockState: one state of a block. */
public interface IBlockState {
    
}
