/*
 * Defines /forgetitem, which makes every client hide the named item while keeping the current
 * block and entity pick. The fields in AmnesiaEventListener stay unchanged, so only the clients
 * see the new item.
 */
package net.darkhax.amnesiablocks;

import net.darkhax.bookshelf.command.Command;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CommandForgetItem extends Command {
    
    @Override
    public String func_71517_b () {
        
        return "forgetitem";
    }
    
    @Override
    public String func_71518_a (ICommandSender sender) {
        
        return "/forgetitem itemid";
    }
    
    @Override
    public void func_184881_a (MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        
        if (args.length == 1) {
            
            // A bare name is put in the minecraft namespace, so "apple" is read as
            // minecraft:apple.
            final ResourceLocation itemId = new ResourceLocation(args[0]);
            final Item item = ForgeRegistries.ITEMS.getValue(itemId);
            
            // containsKey guards against getValue handing back a default for an unknown id. A
            // wrong argument count or unknown id does nothing and sends no feedback.
            if (item != null && ForgeRegistries.ITEMS.containsKey(itemId)) {
                
                AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(AmnesiaEventListener.forgottenBlock.getRegistryName(), item.getRegistryName(), AmnesiaEventListener.forgottenEntity));
            }
        }
    }
}
