/*
 * Carries the registry names of one block and one item from the server to clients. On receipt, the
 * handler looks both names up in the local registries and passes the results to
 * AmnesiaBlocksClient.forgetBlockState, which restores the last pair and hides the new one.
 */
package net.darkhax.sasit;

import net.darkhax.bookshelf.network.SerializableMessage;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class PacketSyncBlock extends SerializableMessage<PacketSyncBlock> {
    
    private static final long serialVersionUID = 4211751223859993305L;
    
    public ResourceLocation block;
    public ResourceLocation item;
    
    /**
     * The network layer needs the no-argument constructor to create an instance before it fills
     * the fields.
     */
    public PacketSyncBlock() {
        
    }
    
    public PacketSyncBlock(ResourceLocation block, ResourceLocation item) {
        
        this.block = block;
        this.item = item;
    }
    
    @Override
    public IMessage handleMessage(MessageContext context) {
        
        // The names are resolved on the receiving side, so they must exist in the client's
        // registries.
        AmnesiaBlocksClient.forgetBlockState(ForgeRegistries.BLOCKS.getValue(this.block), ForgeRegistries.ITEMS.getValue(this.item));
        
        // Returns null because no reply is sent.
        return null;
    }
}
