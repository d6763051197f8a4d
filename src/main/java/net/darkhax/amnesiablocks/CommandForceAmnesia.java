/*
 * Defines /forgetblock, which makes every client hide the named block while keeping the current
 * item and entity pick. Only the clients change; the fields in AmnesiaEventListener are left as
 * they were.
 */
package net.darkhax.amnesiablocks;

import net.darkhax.bookshelf.command.Command;
import net.minecraft.block.Block;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CommandForceAmnesia extends Command {
    
    @Override
    public String func_71517_b () {
        
        return "forgetblock";
    }
    
    @Override
    public String func_71518_a (ICommandSender sender) {
        
        return "/forgetblock blockid";
    }
    
    @Override
    public void func_184881_a (MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        
        if (args.length == 1) {
            
            // An id without a namespace gets minecraft, so "stone" becomes minecraft:stone.
            final ResourceLocation blockId = new ResourceLocation(args[0]);
            final Block block = ForgeRegistries.BLOCKS.getValue(blockId);
            
            // getValue can return the registry's default for an unknown id, so containsKey
            // confirms it is registered. Any other argument count or an unknown id does nothing
            // and shows no message.
            if (block != null && ForgeRegistries.BLOCKS.containsKey(blockId)) {
                
                AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(block.getRegistryName(), AmnesiaEventListener.forgottenItem.getRegistryName(), AmnesiaEventListener.forgottenEntity));
            }
        }
    }
}
