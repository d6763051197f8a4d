package net.minecraftforge.fml.common.network.simpleimpl;

/** Stand-in for FML's IMessage: a network message; here the library turns it into bytes. */
public interface IMessage {
    
}
