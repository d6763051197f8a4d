/*
 * Carries the forgotten block, item and entity ids from the server to clients. On receipt the ids
 * are looked up in the Forge registries and passed to AmnesiaBlocksClient.forgetBlockState, which
 * undoes the old swap and applies the new one.
 */
package net.darkhax.amnesiablocks;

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
    public ResourceLocation entity;
    
    /**
     * The network layer creates the message through this empty constructor before filling its
     * fields from the received data.
     */
    public PacketSyncBlock() {
        
    }
    
    public PacketSyncBlock(ResourceLocation block, ResourceLocation item, ResourceLocation entity) {
        
        this.block = block;
        this.item = item;
        this.entity = entity;
    }
    
    @Override
    public IMessage handleMessage(MessageContext context) {
        
        System.out.println(this.entity);
        AmnesiaBlocksClient.forgetBlockState(ForgeRegistries.BLOCKS.getValue(this.block), ForgeRegistries.ITEMS.getValue(this.item), this.entity);
        // Returning null sends no reply to the server.
        return null;
    }
}
