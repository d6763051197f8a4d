/*
 * Sets up the mod: the sync packet, event handlers and two commands are registered at pre-init,
 * and at load completion the pools of vanilla blocks, items and entity ids are built for
 * AmnesiaEventListener.random to draw from. The current pick lives in AmnesiaEventListener's
 * static fields and reaches clients only as PacketSyncBlock messages, which
 * AmnesiaBlocksClient.forgetBlockState applies. On login the current pick is broadcast; on logout
 * the leaving client gets the "nothing forgotten" values. On the client, stacks of a forgotten
 * item get a replacement tooltip.
 */
package net.darkhax.amnesiablocks;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.bookshelf.BookshelfRegistry;
import net.darkhax.bookshelf.network.NetworkHandler;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBed;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "amnesiablocks", name = "Amnesia Blocks", version = "@VERSION@", dependencies = "required-after:bookshelf;required-after:amnesia", acceptedMinecraftVersions = "[1.12.2]")
public class AmnesiaBlockMod {
    
    /**
     * Filled only in onFMLLoadComplete; random indexes into all three lists, so none may be empty
     * when it runs.
     */
    public static List<Block> validBlocks = new ArrayList<>();
    public static List<Item> validItems = new ArrayList<>();
    public static List<ResourceLocation> validEntities = new ArrayList<>();
    /**
     * One channel carries every PacketSyncBlock, whether sent from here, from the two commands or
     * from AmnesiaEventListener.
     */
    public static NetworkHandler NETWORK = new NetworkHandler("amnesiablocks");
    public static final Logger LOG = LogManager.getLogger("Amnesia Blocks");

    @Mod.EventHandler
    public void onPreInit (FMLPreInitializationEvent event) {
        
        // Registered for Side.CLIENT, so the packet is handled on the receiving client, where
        // handleMessage swaps the models.
        NETWORK.register(PacketSyncBlock.class, Side.CLIENT);
        // Registering the instance picks up the non-static onItemTooltip, and registering the
        // class picks up the static login and logout handlers; each form sees only its own kind of
        // method, so both are needed.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(AmnesiaBlockMod.class);
        BookshelfRegistry.addCommand(new CommandForceAmnesia());
        BookshelfRegistry.addCommand(new CommandForgetItem());
    }
    
    @Mod.EventHandler
    public void onFMLLoadComplete (FMLLoadCompleteEvent event) {
        
        // Collects valid and safe blocks to forget.
        for (final Block block : ForgeRegistries.BLOCKS) {
            
            // Only vanilla blocks that are shown in a creative tab and pass the special block check.
            if ("minecraft".equals(block.getRegistryName().func_110624_b()) && 
                block.func_149708_J() != null && !block.func_149716_u()) {
                
                validBlocks.add(block);
            }
        }
        
        // Collects valid and safe items to forget.
        for (final Item item : ForgeRegistries.ITEMS) {
            
            // Only vanilla items in a creative tab that are not block, door, spawn egg or subtype-less bed items.
            if ("minecraft".equals(item.getRegistryName().func_110624_b()) && 
                item.func_77640_w() != null && !(item instanceof ItemBlock) && 
                (!(item instanceof ItemBed) || item.func_77614_k()) && 
                !(item instanceof ItemDoor) && !(item instanceof ItemMonsterPlacer)) {
                
                validItems.add(item);
            }
        }
        
        // Entity ids are filtered only by the minecraft namespace, with no creative tab or type
        // check.
        for(final ResourceLocation type : EntityList.field_75627_a.keySet()) {
            
            if("minecraft".equals(type.func_110624_b())) {
                
                validEntities.add(type);
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onItemTooltip (ItemTooltipEvent event) {
        
        // Compares items rather than stacks, so every metadata variant matches; both fields stay
        // null until the first sync arrives.
        if (event.getItemStack().func_77973_b() == AmnesiaBlocksClient.oldBlockItem || event.getItemStack().func_77973_b() == AmnesiaBlocksClient.oldItem) {
            
            // Cleared first, so no line of the real tooltip is left behind.
            event.getToolTip().clear();
            event.getToolTip().add("Forgotten Item");
            event.getToolTip().add(TextFormatting.DARK_GRAY + "You can't seem to recall what it is.");
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLoggedIn (PlayerEvent.PlayerLoggedInEvent event) {
        
        // Sent to every client, not only the one joining. Before any random pick these are the
        // default values set in AmnesiaEventListener.
        NETWORK.sendToAll(new PacketSyncBlock(AmnesiaEventListener.forgottenBlock.getRegistryName(), AmnesiaEventListener.forgottenItem.getRegistryName(), AmnesiaEventListener.forgottenEntity));
    }
    
    @SubscribeEvent
    public static void onPlayerLoggedOut (PlayerEvent.PlayerLoggedOutEvent event) {
        
        // These are the same "nothing forgotten" values that AmnesiaEventListener.normal sends,
        // told only to the leaving client, as the others still share the pick.
        NETWORK.sendTo(new PacketSyncBlock(Blocks.field_150350_a.getRegistryName(), Items.field_190931_a.getRegistryName(), new ResourceLocation("amnesiablocks", "no_entity")), (EntityPlayerMP) event.player);
    }
}
