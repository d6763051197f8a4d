/*
 * Handles /forgetitem, which makes every client hide the named item while keeping the block that
 * is currently forgotten. Like the block command, it only sends the packet and leaves
 * AmnesiaEventListener.forgottenItem unchanged.
 */
package net.darkhax.sasit;

import net.darkhax.bookshelf.command.Command;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CommandForgetItem extends Command {
    
    @Override
    public String func_71517_b() {
        
        return "forgetitem";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        
        return "/forgetitem itemid";
    }
    
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        
        // Calls with no argument or with extra arguments are ignored silently.
        if (args.length == 1) {
            
            final ResourceLocation itemId = new ResourceLocation(args[0]);
            final Item item = ForgeRegistries.ITEMS.getValue(itemId);
            
            // An id must both resolve to an item and be a key in the registry before anything is
            // sent.
            if (item != null && ForgeRegistries.ITEMS.containsKey(itemId)) {
                
                // Resends the current forgotten block, because clients restore whatever the packet
                // omits.
                AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(AmnesiaEventListener.forgottenBlock.getRegistryName(), item.getRegistryName()));
            }
        }
    }
}
