/*
 * Builds a fixed set of blocks, items, entities and their models, and fires pre-init,
 * load-complete and server-starting on Bookshelf and the amnesia block mod. It then echoes each
 * line of standard input as '> line' and acts on it until input ends. An exception from any step
 * is printed and the loop goes on, so one bad line does not stop the run.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.parkermc.amnesia.events.AmnesiaEvent;
import com.parkermc.amnesia.events.IAmnesiaEvents;

import net.darkhax.amnesiablocks.AmnesiaBlockMod;
import net.darkhax.amnesiablocks.AmnesiaEventListener;
import net.darkhax.bookshelf.Bookshelf;
import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateContainer.StateImplementation;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.command.ICommandSender;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBed;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ItemModelMesherForge;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Stand-in for the game's start under Forge, as in single player: it builds a small set of
 * content, loads the mods, starts the integrated server and then reads commands on standard input,
 * one a line: login [name], logout [name], /command args, amnesia event, look id, render entityid.
 */
public class Main {
    
    private static final String[] WOOL_STATES = "color=white color=orange color=magenta color=light_blue color=yellow color=lime color=pink color=gray color=silver color=cyan color=purple color=blue color=brown color=green color=red color=black".split(" ");
    
    public static void main (String[] args) throws Exception {
        
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        registerContent();
        
        final List<Object> mods = Arrays.asList(new Bookshelf(), new AmnesiaBlockMod());
        fire(mods, new FMLPreInitializationEvent());
        fire(mods, new FMLLoadCompleteEvent());
        final MinecraftServer server = MinecraftServer.instance = new MinecraftServer();
        fire(mods, new FMLServerStartingEvent(server));
        
        // The amnesia mod creates each class marked @AmnesiaEvent once.
        final IAmnesiaEvents listener = AmnesiaEventListener.class.isAnnotationPresent(AmnesiaEvent.class) ? new AmnesiaEventListener() : null;
        final ICommandSender player = new ICommandSender() {};
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        
        for (String line; (line = input.readLine()) != null;) {
            
            final String typed = line.trim();
            final String[] words = typed.split(" ");
            // Only login and logout use this player; with no second word it is the owner, the one
            // client that packets reach.
            final EntityPlayerMP named = new EntityPlayerMP(words.length > 1 ? words[1] : MinecraftServer.OWNER);
            System.out.println("> " + typed);
            
            try {
                
                if (words[0].startsWith("/")) {
                    
                    server.executeCommand(player, typed);
                }
                else if (words[0].equals("login")) {
                    
                    server.players.add(named.func_70005_c_());
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(named));
                }
                else if (words[0].equals("logout")) {
                    
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(named));
                    server.players.remove(named.func_70005_c_());
                }
                else if (words[0].equals("amnesia")) {
                    
                    // Runs the IAmnesiaEvents method of that name on the one listener; a name with
                    // no such method throws and is printed like any other failure.
                    IAmnesiaEvents.class.getMethod(words[1]).invoke(listener);
                }
                else if (words[0].equals("look")) {
                    
                    look(new ResourceLocation(words[1]));
                }
                else if (words[0].equals("render")) {
                    
                    new Render().bindEntityTexture(new Entity(new ResourceLocation(words[1])));
                    System.out.println("texture " + Minecraft.func_71410_x().boundTexture);
                }
                else if (!words[0].isEmpty()) {
                    
                    System.out.println("Unknown input: " + words[0]);
                }
            }
            catch (final Exception e) {
                
                System.out.println(e);
            }
        }
    }
    
    /** The vanilla content and a few entries of another mod; the client gives each state and stack its model. */
    private static void registerContent () {
        
        final CreativeTabs tab = new CreativeTabs();
        final Block chest = new Block() {
            
            @Override
            public boolean func_149716_u () {
                
                return true;
            }
        };
        
        for (final Block block : Arrays.asList(new Block().setRegistryName("air"), new Block().setRegistryName("stone").func_149647_a(tab), new Block(WOOL_STATES).setRegistryName("wool").func_149647_a(tab), chest.setRegistryName("chest").func_149647_a(tab), new Block().setRegistryName("othermod:marble").func_149647_a(tab))) {
            
            ForgeRegistries.BLOCKS.register(block);
            
            if (block.func_149708_J() != null) {
                
                final Item item = new ItemBlock(block).setRegistryName(block.getRegistryName().toString()).func_77637_a(tab);
                // A block's item gets one subtype per state, so wool's item has 16 stacks and
                // stone's item has one.
                item.subtypes = block.func_176194_O().func_177619_a().size();
                ForgeRegistries.ITEMS.register(item);
            }
        }
        
        for (final Item item : Arrays.asList(new Item().setRegistryName("air"), new Item().setRegistryName("apple").func_77637_a(tab), new Item().setRegistryName("diamond").func_77637_a(tab), new ItemBed().setRegistryName("bed").func_77637_a(tab), new ItemDoor().setRegistryName("wooden_door").func_77637_a(tab), new ItemMonsterPlacer().setRegistryName("spawn_egg").func_77637_a(tab), new Item().setRegistryName("filled_map"), new Item().setRegistryName("othermod:ruby").func_77637_a(tab))) {
            
            ForgeRegistries.ITEMS.register(item);
        }
        
        for (final String entity : new String[] { "pig", "cow", "zombie", "othermod:wyvern" }) {
            
            EntityList.field_75627_a.put(new ResourceLocation(entity), entity);
        }
        
        final BlockModelShapes shapes = Minecraft.func_71410_x().func_175602_ab().func_175023_a();
        
        for (final Block block : ForgeRegistries.BLOCKS) {
            
            for (final IBlockState state : block.func_176194_O().func_177619_a()) {
                
                shapes.bakedModelStore.put(state, shapes.func_178126_b().func_174953_a(new ModelResourceLocation(block.getRegistryName().toString(), ((StateImplementation) state).variant)));
            }
        }
        
        for (final Item item : ForgeRegistries.ITEMS) {
            
            for (int meta = 0; meta < item.subtypes; meta++) {
                
                // Items with several subtypes get one model per meta with '_meta' appended, such
                // as minecraft:wool_3#inventory; single-subtype items use the bare name.
                Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, meta, new ModelResourceLocation(item.getRegistryName() + (item.subtypes > 1 ? "_" + meta : ""), "inventory"));
            }
        }
    }
    
    /** Calls each mod's lifecycle handler for the event, as FML does. */
    private static void fire (List<Object> mods, Object event) throws Exception {
        
        for (final Object mod : mods) {
            
            for (final Method method : mod.getClass().getMethods()) {
                
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    
                    method.invoke(mod, event);
                }
            }
        }
    }
    
    /** What the client shows for a block (each state, then its item) or an item: models and tooltips. */
    private static void look (ResourceLocation id) {
        
        final Block block = ForgeRegistries.BLOCKS.getValue(id);
        final Item item = block != null ? Item.func_150898_a(block) : ForgeRegistries.ITEMS.getValue(id);
        
        if (block != null) {
            
            for (final IBlockState state : block.func_176194_O().func_177619_a()) {
                
                System.out.println("state " + state + " -> " + Minecraft.func_71410_x().func_175602_ab().func_175023_a().bakedModelStore.get(state));
            }
        }
        
        if (item == null) {
            
            System.out.println("Unknown id: " + id);
            return;
        }
        
        for (int meta = 0; meta < item.subtypes; meta++) {
            
            final ItemStack stack = new ItemStack(item, meta);
            final List<String> tooltip = new ArrayList<>(Arrays.asList(item.getRegistryName().toString()));
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
            System.out.println("stack " + item.getRegistryName() + "@" + meta + " -> " + ((ItemModelMesherForge) Minecraft.func_71410_x().func_175599_af().func_175037_a()).getLocation(stack) + " " + tooltip);
        }
    }
}
