package net.minecraftforge.fml.common.event;

/** Stand-in for FML's pre-initialization event, the first of a mod's load. */
public class FMLPreInitializationEvent {
    
}
