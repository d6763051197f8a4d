package net.darkhax.bookshelf;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.bookshelf.command.Command;

/** Stand-in for the library's registry: the commands it registers on the server when the server starts. */
public class BookshelfRegistry {
    
    private static final List<Command> COMMANDS = new ArrayList<>();
    
    public static void addCommand (Command command) {
        
        COMMANDS.add(command);
    }
    
    public static List<Command> getCommands () {
        
        return COMMANDS;
    }
}
