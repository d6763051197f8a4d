package net.minecraft.creativetab;

/** Stand-in for the game's CreativeTabs: a tab of the creative inventory. */
public class CreativeTabs {
    
}
