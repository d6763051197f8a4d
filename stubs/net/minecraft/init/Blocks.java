package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for the game's Blocks: the registered blocks the mod names, read once the registry is filled. */
public class Blocks {
    
    public static final Block field_150350_a = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air"));
}
