package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/** Stand-in for the game's integrated server: its commands and its logged-in players. */
public class MinecraftServer {
    
    /** The running server, as Forge hands it out. */
    public static MinecraftServer instance;
    
    /** The player whose client runs in this JVM, as in single player. */
    public static final String OWNER = "Player";
    
    public final Map<String, ICommand> commands = new HashMap<>();
    public final List<String> players = new ArrayList<>();
    
    /** Runs a line typed as "/name args", as the game's command manager does. */
    public void executeCommand (ICommandSender sender, String line) throws CommandException {
        
        final String[] words = line.substring(1).split(" ");
        final ICommand command = this.commands.get(words[0]);
        
        if (command == null) {
            
            throw new CommandException("Unknown command. Try /help for a list of commands");
        }
        
        command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
