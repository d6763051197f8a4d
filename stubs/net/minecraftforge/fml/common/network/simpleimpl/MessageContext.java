package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for FML's MessageContext: the side a message arrived on. */
public class MessageContext {
    
    public final Side side;
    
    public MessageContext(Side side) {
        
        this.side = side;
    }
}
