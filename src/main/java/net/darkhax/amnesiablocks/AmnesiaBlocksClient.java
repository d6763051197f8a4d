/*
 * Hides the forgotten block and item on the client by swapping their block-state models and item
 * model locations for the missing model, after undoing the previous swap. forgetBlockState is the
 * single entry point: it restores from the saved maps, clears them, then fills them again for the
 * new block and item, so the maps only ever hold originals for the current pick. The public
 * oldBlockItem and oldItem fields are read by the tooltip handler in AmnesiaBlockMod.
 */
package net.darkhax.amnesiablocks;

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
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ItemModelMesherForge;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.IRegistryDelegate;

public class AmnesiaBlocksClient {
    
    /**
     * Location given to the item mesher for each hidden metadata; block states use the baked model
     * cached in missing instead.
     */
    protected static final ModelResourceLocation MODEL_MISSING = new ModelResourceLocation("builtin/missing", "missing");
    
    private static IBakedModel missing;
    private static Block forgottenBlock;
    /**
     * Original model of each state of forgottenBlock, kept to be put back on the next call.
     */
    private static Map<IBlockState, IBakedModel> oldModels = new HashMap<>();
    
    public static Item oldBlockItem;
    /**
     * Original item model location for each stack from StackUtils.getAllItems, keyed by that
     * stack.
     */
    private static Map<ItemStack, ModelResourceLocation> oldBlockItemModels = new HashMap<>();
    
    public static Item oldItem;
    private static Map<ItemStack, ModelResourceLocation> oldItemModels = new HashMap<>();
    
    
    public static ResourceLocation entityId;
    
    public static void forgetBlockState (Block block, Item item, ResourceLocation entity) {
        
        final ItemModelMesher itemMesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        
        // Item locations are read by reflection from ItemModelMesherForge's private locations map,
        // so with any other mesher nothing changes, not even entityId.
        if (!(itemMesher instanceof ItemModelMesherForge)) {
            
            return;
        }
        
        // If the missing model has not been accessed yet, grab it.
        if (missing == null) {
            
            missing = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174951_a();
        }
        
        // If an amnesia block is already set.
        if (forgottenBlock != null) {
            
            for (final Map.Entry<IBlockState, IBakedModel> entry : oldModels.entrySet()) {
                
                RenderUtils.setModelForState(entry.getKey(), entry.getValue());
            }
            
            oldModels.clear();
            forgottenBlock = null;
            
            for (final Map.Entry<ItemStack, ModelResourceLocation> entry : oldBlockItemModels.entrySet()) {
                
                // Puts back the saved location for the same item and metadata the stack was
                // captured with.
                itemMesher.func_178086_a(entry.getKey().func_77973_b(), entry.getKey().func_77960_j(), entry.getValue());
            }
            
            oldBlockItemModels.clear();
            oldBlockItem = null;
        }
        
        // If an amnesia item is already set.
        if (oldItem != null) {
            
            for (final Map.Entry<ItemStack, ModelResourceLocation> entry : oldItemModels.entrySet()) {
                
                itemMesher.func_178086_a(entry.getKey().func_77973_b(), entry.getKey().func_77960_j(), entry.getValue());
            }
            
            oldItemModels.clear();
            oldItem = null;
        }
        
        // If the new block is valid, start storing old render data.
        if (block != null && block != Blocks.field_150350_a) {
            
            forgottenBlock = block;
            
            // Every valid state is swapped, so each variant of the block renders as the missing
            // model.
            for (final IBlockState state : forgottenBlock.func_176194_O().func_177619_a()) {
                
                oldModels.put(state, RenderUtils.getModelForState(state));
                RenderUtils.setModelForState(state, missing);
            }
            
            // Set even when its locations cannot be read below, so its tooltip is still replaced.
            oldBlockItem = Item.func_150898_a(block);
            
            // Maps each item's delegate to its metadata-to-location table; an item with no entry
            // cannot be hidden and is only logged.
            final Map<IRegistryDelegate<Item>, Int2ObjectMap<ModelResourceLocation>> locations = ObfuscationReflectionHelper.getPrivateValue(ItemModelMesherForge.class, (ItemModelMesherForge) itemMesher, "locations");
            final Int2ObjectMap<ModelResourceLocation> itemLocs = locations.get(oldBlockItem.delegate);
            
            if (itemLocs != null) {
                
                // For example, if getAllItems gives stacks with metadata 0 to 15, sixteen original
                // locations are saved and sixteen are set to MODEL_MISSING.
                for (final ItemStack stack : StackUtils.getAllItems(oldBlockItem)) {
                    
                    oldBlockItemModels.put(stack, itemLocs.get(stack.func_77960_j()));
                    itemMesher.func_178086_a(oldBlockItem, stack.func_77960_j(), MODEL_MISSING);
                }
            }
            else {
                
                AmnesiaBlockMod.LOG.info("Failed to read old models for {} it can't be hidden.", oldBlockItem.getRegistryName());
            }
        }
        
        if (item != null && item != Items.field_190931_a) {
            
            oldItem = item;
            final Map<IRegistryDelegate<Item>, Int2ObjectMap<ModelResourceLocation>> locations = ObfuscationReflectionHelper.getPrivateValue(ItemModelMesherForge.class, (ItemModelMesherForge) itemMesher, "locations");
            final Int2ObjectMap<ModelResourceLocation> itemLocs = locations.get(oldItem.delegate);
            
            if (itemLocs != null) {
                
                for (final ItemStack stack : StackUtils.getAllItems(oldItem)) {
                    
                    oldItemModels.put(stack, itemLocs.get(stack.func_77960_j()));
                    itemMesher.func_178086_a(oldItem, stack.func_77960_j(), MODEL_MISSING);
                }
            }
            else {
                
                AmnesiaBlockMod.LOG.info("Failed to read old models for {} it can't be hidden.", oldItem.getRegistryName());
            }
        }
        
        // Stored as received; the id is not checked against any registry here.
        entityId = entity;
        
        // Reloaded once after all swaps, so restored and hidden models are picked up in a single
        // pass.
        RenderUtils.markRenderersForReload(true);
        itemMesher.func_178085_b();
    }
}
