package net.minecraft.command;

/** Stand-in for the game's CommandException: a command that could not run. */
public class CommandException extends Exception {
    
    public CommandException(String message) {
        
        super(message);
    }
}
