package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

/** Stand-in for FML's server starting event, where mods register their commands. */
public class FMLServerStartingEvent {
    
    private final MinecraftServer server;
    
    public FMLServerStartingEvent(MinecraftServer server) {
        
        this.server = server;
    }
    
    public void registerServerCommand (ICommand command) {
        
        this.server.commands.put(command.func_71517_b(), command);
    }
}
