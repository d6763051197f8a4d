/*
 * Receives callbacks from the amnesia mod. random picks one block and one item from the lists
 * built at load, stores them in the static fields and broadcasts them to all clients. normal
 * resets both fields to the defaults and broadcasts that, which makes clients restore their
 * models. cure, updatePost and updatePostClient do nothing.
 */
package net.darkhax.sasit;

import com.parkermc.amnesia.events.AmnesiaEvent;
import com.parkermc.amnesia.events.IAmnesiaEvents;

import net.darkhax.bookshelf.lib.Constants;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

@AmnesiaEvent
public class AmnesiaEventListener implements IAmnesiaEvents {
    
    /**
     * The default pair means nothing is forgotten; the login handler and both commands read these
     * fields.
     */
    public static Block forgottenBlock = Blocks.field_150350_a;
    public static Item forgottenItem = Items.field_190931_a;
    
    @Override
    public void cure() {
        
    }
    
    @Override
    public void normal() {
        
        forgottenBlock = Blocks.field_150350_a;
        forgottenItem = Items.field_190931_a;
        
        AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(Blocks.field_150350_a.getRegistryName(), Items.field_190931_a.getRegistryName()));
    }
    
    @Override
    public void random() {
        
        // nextInt(size) gives an index from 0 to size-1; for example, 40 valid blocks gives an
        // index from 0 to 39, and an empty list makes nextInt throw.
        forgottenBlock = AmnesiaBlockMod.validBlocks.get(Constants.RANDOM.nextInt(AmnesiaBlockMod.validBlocks.size()));
        
        forgottenItem = AmnesiaBlockMod.validItems.get(Constants.RANDOM.nextInt(AmnesiaBlockMod.validItems.size()));
        
        AmnesiaBlockMod.NETWORK.sendToAll(new PacketSyncBlock(forgottenBlock.getRegistryName(), forgottenItem.getRegistryName()));
        
        // Logs the chosen pair to standard output.
        System.out.println("Everyone forgot " + forgottenBlock.getRegistryName() + " and " + forgottenItem.getRegistryName());
    }
    
    @Override
    public void updatePost() {
        
    }
    
    @Override
    public void updatePostClient() {
        
    }
}
