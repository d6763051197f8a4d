/*
 * Swaps client-side models so that one block and one item render as missing. forgetBlockState
 * first restores whatever the previous call hid, using the originals kept in the old* maps. Then,
 * for a block that is neither null nor the default, it gives every state the missing baked model
 * and every variant of its item the missing item model. It does the same for a non-default item.
 * Each call therefore undoes the one before it, and the call ends by reloading renderers and
 * rebuilding the item mesher cache so the change shows.
 */
package net.darkhax.sasit;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.HashMap;
import java.util.Map;

import net.darkhax.bookshelf.util.RenderUtils;
import net.darkhax.bookshelf.util.StackUtils;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ItemModelMesherForge;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.IRegistryDelegate;

public class AmnesiaBlocksClient {
    
    protected static final ModelResourceLocation MODEL_MISSING = new ModelResourceLocation("builtin/missing", "missing");
    /**
     * Fetched once, on the first call, and reused after that.
     */
    private static IBakedModel missing;
    private static Block forgottenBlock;
    /**
     * Holds the original model of each state of the hidden block, so those models can be put back
     * on the next call.
     */
    private static Map<IBlockState, IBakedModel> oldModels = new HashMap<>();
    public static Item oldBlockItem;
    private static Map<ItemStack, ModelResourceLocation> oldBlockItemModels = new HashMap<>();
    public static Item oldItem;
    private static Map<ItemStack, ModelResourceLocation> oldItemModels = new HashMap<>();
    
    public static void forgetBlockState(Block block, Item item) {
        
        ItemModelMesher itemMesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        
        // Looked up lazily because the model manager is only needed once a packet arrives.
        if (missing == null) {
            
            missing = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174951_a();
        }
        
        // Restoring must come before hiding anything new; otherwise hiding twice would record the
        // missing model as the original and the real model would be lost.
        if (forgottenBlock != null) {
            
            for (Map.Entry<IBlockState, IBakedModel> entry : oldModels.entrySet()) {
                
                RenderUtils.setModelForState(entry.getKey(), entry.getValue());
            }
            
            oldModels.clear();
            
            forgottenBlock = null;
            
            for (Map.Entry<ItemStack, ModelResourceLocation> entry : oldBlockItemModels.entrySet()) {
                
                itemMesher.func_178086_a(entry.getKey().func_77973_b(), entry.getKey().func_77960_j(), entry.getValue());
            }
            
            oldBlockItemModels.clear();
            oldBlockItem = null;
        }
        
        // The item is restored on its own, so a packet can hide a new block while clearing the old
        // item, or the reverse.
        if (oldItem != null) {
            
            for (Map.Entry<ItemStack, ModelResourceLocation> entry : oldItemModels.entrySet()) {
                
                itemMesher.func_178086_a(entry.getKey().func_77973_b(), entry.getKey().func_77960_j(), entry.getValue());
            }
            
            oldItemModels.clear();
            oldItem = null;
        }
        
        // A null block or the default block leaves no block hidden, after the restore above.
        if (block != null) {
            
            if (block != Blocks.field_150350_a) {
                
                forgottenBlock = block;
                
                // Covers every valid state of the block, so no variant keeps its real look.
                for (IBlockState state : block.func_176194_O().func_177619_a()) {
                    
                    oldModels.put(state, RenderUtils.getModelForState(state));
                    RenderUtils.setModelForState(state, missing);
                }
                
                // The block's item is also hidden, and the tooltip handler checks oldBlockItem.
                oldBlockItem = Item.func_150898_a(block);
                
                // Reads the private locations map of the Forge mesher by reflection to record each
                // variant's current model location; the cast throws if the mesher is any other
                // class.
                Map<IRegistryDelegate<Item>, Int2ObjectMap<ModelResourceLocation>> locations = ObfuscationReflectionHelper.getPrivateValue(ItemModelMesherForge.class, (ItemModelMesherForge) itemMesher, "locations");
                Int2ObjectMap<ModelResourceLocation> itemLocs = locations.get(oldBlockItem.delegate);
                
                for (ItemStack stack : StackUtils.getAllItems(oldBlockItem)) {
                    
                    // Stores the original location under each stack before swapping in the missing
                    // one, keyed per metadata value.
                    oldBlockItemModels.put(stack, itemLocs.get(stack.func_77960_j()));
                    itemMesher.func_178086_a(oldBlockItem, stack.func_77960_j(), MODEL_MISSING);
                }
            }
        }
        
        if (item != null) {
            
            if (item != Items.field_190931_a) {
                
                oldItem = item;
                
                Map<IRegistryDelegate<Item>, Int2ObjectMap<ModelResourceLocation>> locations = ObfuscationReflectionHelper.getPrivateValue(ItemModelMesherForge.class, (ItemModelMesherForge) itemMesher, "locations");
                Int2ObjectMap<ModelResourceLocation> itemLocs = locations.get(oldItem.delegate);
                
                for (ItemStack stack : StackUtils.getAllItems(oldItem)) {
                    
                    oldItemModels.put(stack, itemLocs.get(stack.func_77960_j()));
                    itemMesher.func_178086_a(oldItem, stack.func_77960_j(), MODEL_MISSING);
                }
            }
        }
        
        // Without this reload and rebuild, the models that have already been baked or cached would
        // keep showing the old looks.
        RenderUtils.markRenderersForReload(true);
        itemMesher.func_178085_b();
    }
}
