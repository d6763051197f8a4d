/*
 * Makes players forget one block and one item at a time. Pre-init registers the sync packet for
 * the client side, subscribes both this instance and the class to the Forge event bus, and adds
 * two commands. Once loading completes, it fills validBlocks and validItems from the registries,
 * and AmnesiaEventListener picks from these lists at random. On login every client is sent the
 * pair currently forgotten, on logout the leaving player is sent the default pair, and on the
 * client the tooltip handler rewrites the text of hidden items.
 */
package net.darkhax.sasit;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.bookshelf.BookshelfRegistry;
import net.darkhax.bookshelf.network.NetworkHandler;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBed;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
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

/**
 * Loads only after both bookshelf and amnesia, which are required.
 */
@Mod(modid = "amnesiablocks", name = "Amnesia Blocks", version = "@VERSION@", dependencies = "required-after:bookshelf;required-after:amnesia", acceptedMinecraftVersions = "[1.12.2]")
public class AmnesiaBlockMod {
    
    /**
     * Stays empty until onFMLLoadComplete runs, and AmnesiaEventListener.random draws a random
     * index from its size.
     */
    public static List<Block> validBlocks = new ArrayList<>();
    public static List<Item> validItems = new ArrayList<>();
    /**
     * One channel is shared by the login and logout handlers, the amnesia listener and both
     * commands.
     */
    public static NetworkHandler NETWORK = new NetworkHandler("amnesiablocks");
    
    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        
        NETWORK.register(PacketSyncBlock.class, Side.CLIENT);
        // Both registrations are needed: the instance delivers the non-static tooltip handler, and
        // the class delivers the static login and logout handlers.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(AmnesiaBlockMod.class);
        BookshelfRegistry.addCommand(new CommandForceAmnesia());
        BookshelfRegistry.addCommand(new CommandForgetItem());
    }
    
    @Mod.EventHandler
    public void onFMLLoadComplete(FMLLoadCompleteEvent event) {
        
        // Runs after every mod has registered, so the scan sees the full block registry; only
        // blocks registered under "minecraft" that pass both block checks are kept.
        for (final Block block : ForgeRegistries.BLOCKS) {
            
            if ("minecraft".equals(block.getRegistryName().func_110624_b())) {
                
                if (block.func_149708_J() != null && !block.func_149716_u()) {
                    
                    validBlocks.add(block);
                }
            }
        }
        
        for (final Item item : ForgeRegistries.ITEMS) {
            
            // Keeps "minecraft" items that pass func_77640_w, are not block items or doors, and
            // are beds only when func_77614_k is true.
            if ("minecraft".equals(item.getRegistryName().func_110624_b()) && item.func_77640_w() != null && !(item instanceof ItemBlock) && (!(item instanceof ItemBed) || item.func_77614_k()) && !(item instanceof ItemDoor)) {
                
                validItems.add(item);
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onItemTooltip (ItemTooltipEvent event) {
        
        // Both client fields are null while nothing is hidden, and forgetBlockState sets them when
        // it hides something.
        if (event.getItemStack().func_77973_b() == AmnesiaBlocksClient.oldBlockItem || event.getItemStack().func_77973_b() == AmnesiaBlocksClient.oldItem) {
            
            // Clearing first leaves exactly the two replacement lines, so the stack's real name is
            // not shown.
            event.getToolTip().clear();
            event.getToolTip().add("Forgotten Item");
            event.getToolTip().add(TextFormatting.DARK_GRAY + "You can't seem to recall what it is.");
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLoggedIn (PlayerEvent.PlayerLoggedInEvent event) {
        
        // Sends to every player rather than only the one joining, so everyone gets the current
        // pair again; before any amnesia event that pair is the default, which clients treat as
        // nothing to hide.
        NETWORK.sendToAll(new PacketSyncBlock(AmnesiaEventListener.forgottenBlock.getRegistryName(), AmnesiaEventListener.forgottenItem.getRegistryName()));
    }
    
    @SubscribeEvent
    public static void onPlayerLoggedOut (PlayerEvent.PlayerLoggedOutEvent event) {
        
        // The default pair tells the leaving client to restore its original models.
        NETWORK.sendTo(new PacketSyncBlock(Blocks.field_150350_a.getRegistryName(), Items.field_190931_a.getRegistryName()), (EntityPlayerMP) event.player);
    }
}
