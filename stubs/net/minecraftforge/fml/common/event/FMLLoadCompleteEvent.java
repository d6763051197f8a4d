package net.minecraftforge.fml.common.event;

/** Stand-in for FML's load complete event: every mod has registered its content. */
public class FMLLoadCompleteEvent {
    
}
