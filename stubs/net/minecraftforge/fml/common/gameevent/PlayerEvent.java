package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for FML's PlayerEvent: a player joins or leaves the server. */
public class PlayerEvent extends Event {
    
    public static class PlayerLoggedInEvent extends PlayerEvent {
        
    }
    
    public static class PlayerLoggedOutEvent extends PlayerEvent {
        
    }
}
