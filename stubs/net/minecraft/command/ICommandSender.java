package net.minecraft.command;

/** Stand-in for the game's ICommandSender: whoever typed a command. */
public interface ICommandSender {
    
}
