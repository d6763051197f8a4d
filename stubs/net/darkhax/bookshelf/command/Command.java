package net.darkhax.bookshelf.command;

import net.minecraft.command.ICommand;

/** Stand-in for the library's base class of server commands. */
public abstract class Command implements ICommand {
    
}
