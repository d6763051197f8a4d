/*
 * Handles /forgetblock, which makes every client hide the named block while keeping the item that
 * is currently forgotten. It sends the packet only; AmnesiaEventListener.forgottenBlock is left
 * unchanged, so the next login broadcast sends the event's pair again.
 */
package net.darkhax.sasit;

import net.darkhax.bookshelf.command.Command;
import net.minecraft.block.Block;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CommandForceAmnesia extends Command {
    
    @Override
    public String func_71517_b() {
        
        return "forgetblock";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        
        return "/forgetblock blockid";
    }
    
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        
        // Any other number of arguments does nothing and gives no message.
        if (args.length == 1) {
            
            final ResourceLocation blockId = new ResourceLocation(args[0]);
            final Block block = ForgeRegistries.BLOCKS.getValue(blockId);
            
            // Both checks must pass; containsKey rejects ids that are not registered, even when
            // getValue returns a non-null value for them.
            if (block != null && ForgeRegistries.BLOCKS.containsKey(blockId)) {
                
                // Resends the current forgotten item so that clients do not restore it.
                AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(block.getRegistryName(), AmnesiaEventListener.forgottenItem.getRegistryName()));
            }
        }
    }
}
