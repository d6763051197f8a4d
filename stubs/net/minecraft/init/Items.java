package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for the game's Items: the registered items the mod names, read once the registry is filled. */
public class Items {
    
    public static final Item field_190931_a = ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
}
