/*
 * Holds the server's current pick of forgotten block, item and entity id, and changes it through
 * IAmnesiaEvents callbacks. random draws one entry from each pool built in AmnesiaBlockMod and
 * broadcasts the pick; normal resets the defaults and broadcasts those. The login sync and both
 * commands read these fields.
 */
package net.darkhax.amnesiablocks;

import com.parkermc.amnesia.events.AmnesiaEvent;
import com.parkermc.amnesia.events.IAmnesiaEvents;

import net.darkhax.bookshelf.lib.Constants;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

@AmnesiaEvent
public class AmnesiaEventListener implements IAmnesiaEvents {
    
    public static Block forgottenBlock = Blocks.field_150350_a;
    public static Item forgottenItem = Items.field_190931_a;
    /**
     * Placeholder id meaning no entity; the same value is sent at logout and by normal.
     */
    public static ResourceLocation forgottenEntity = new ResourceLocation("amnesiablocks", "no_entity");
    
    /**
     * Does nothing, as do updatePost and updatePostClient.
     */
    public void cure(){
        
    }
    
    public void normal(){
        
        forgottenBlock = Blocks.field_150350_a;
        forgottenItem = Items.field_190931_a;
        forgottenEntity = new ResourceLocation("amnesiablocks", "no_entity");
        AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(Blocks.field_150350_a.getRegistryName(), Items.field_190931_a.getRegistryName(), forgottenEntity));
    }

    public void random (){
        
        // nextInt(size) gives an index from 0 to size - 1, so a pool of 300 blocks yields 0 to
        // 299; an empty pool makes it throw.
        forgottenBlock = AmnesiaBlockMod.validBlocks.get(Constants.RANDOM.nextInt(AmnesiaBlockMod.validBlocks.size()));
        forgottenItem = AmnesiaBlockMod.validItems.get(Constants.RANDOM.nextInt(AmnesiaBlockMod.validItems.size()));
        forgottenEntity = AmnesiaBlockMod.validEntities.get(Constants.RANDOM.nextInt(AmnesiaBlockMod.validEntities.size()));

        AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(forgottenBlock.getRegistryName(), forgottenItem.getRegistryName(), forgottenEntity));
        AmnesiaBlockMod.LOG.info("Everyone forgot the block {} the item {} and the entity {}.", forgottenBlock.getRegistryName(), forgottenItem.getRegistryName(), forgottenEntity);
    }
    
    public void updatePost(){
        
    }
    
    public void updatePostClient(){
        
    }
}
