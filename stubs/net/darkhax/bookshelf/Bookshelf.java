package net.darkhax.bookshelf;

import net.darkhax.bookshelf.command.Command;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/** Stand-in for the library's mod class: it registers the commands that mods gave it once the server starts. */
@Mod(modid = "bookshelf")
public class Bookshelf {
    
    @Mod.EventHandler
    public void onServerStarting (FMLServerStartingEvent event) {
        
        for (final Command command : BookshelfRegistry.getCommands()) {
            
            event.registerServerCommand(command);
        }
    }
}
