package net.darkhax.amnesiablocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Each test starts the stand-in game in a fresh JVM, feeds it lines and reads what it prints. */
public class AmnesiaBlocksTest {
    
    private static final String MISSING = "minecraft:builtin/missing#missing";
    private static final String FORGOTTEN = "[Forgotten Item, \u00a78You can't seem to recall what it is.]";
    private static final Pattern PICK = Pattern.compile("Everyone forgot the block (\\S+) the item (\\S+) and the entity (\\S+)\\.");
    
    private static String run (String... lines) throws Exception {
        
        final Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch", "--mixin", "mixins.amnesiablocks.json").redirectErrorStream(true).start();
        
        try (Writer input = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            
            input.write(String.join("\n", lines) + "\n");
        }
        
        final String out = new Scanner(game.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(out, 0, game.waitFor());
        return out;
    }
    
    /** What the game printed for the first input line from the given one on, up to the next line. */
    private static String after (String out, String line) {
        
        return out.substring(out.indexOf("> " + line + "\n") + line.length() + 3).split("(?m)^> ")[0];
    }
    
    private static String[] pick (String out) {
        
        final Matcher matcher = PICK.matcher(out);
        assertTrue(out, matcher.find());
        return new String[] { matcher.group(1), matcher.group(2), matcher.group(3) };
    }
    
    @Test
    public void preInitRegistersThePacketTheHandlersAndTheCommands () throws Exception {
        
        final String out = run("login", "/forgetblock stone", "/forgetitem apple", "/forgetentity pig");
        assertTrue(out, after(out, "login").contains("amnesiablocks:no_entity"));
        assertTrue(out, after(out, "/forgetblock stone").contains("amnesiablocks:no_entity"));
        assertTrue(out, after(out, "/forgetitem apple").contains("amnesiablocks:no_entity"));
        assertTrue(out, after(out, "/forgetentity pig").contains("Unknown command"));
    }
    
    @Test
    public void loadCompleteKeepsOnlyVanillaBlocksItemsAndEntitiesThatMayBeForgotten () throws Exception {
        
        final String[] lines = new String[60];
        java.util.Arrays.fill(lines, "amnesia random");
        final Matcher matcher = PICK.matcher(run(lines));
        final Set<String> blocks = new HashSet<>(), items = new HashSet<>(), entities = new HashSet<>();
        
        while (matcher.find()) {
            
            blocks.add(matcher.group(1));
            items.add(matcher.group(2));
            entities.add(matcher.group(3));
        }
        
        assertEquals("[minecraft:stone, minecraft:wool]", new java.util.TreeSet<>(blocks).toString());
        assertEquals("[minecraft:apple, minecraft:bed, minecraft:diamond]", new java.util.TreeSet<>(items).toString());
        assertEquals("[minecraft:cow, minecraft:pig, minecraft:zombie]", new java.util.TreeSet<>(entities).toString());
    }
    
    @Test
    public void randomMakesEveryClientForgetOneBlockItemAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "look stone", "look wool", "look apple", "look diamond", "look bed");
        final String[] pick = pick(out);
        assertTrue(out, after(out, "amnesia random").contains(pick[2]));
        
        for (final String id : new String[] { "minecraft:stone", "minecraft:wool", "minecraft:apple", "minecraft:diamond", "minecraft:bed" }) {
            
            final String look = after(out, "look " + id.substring(10));
            assertEquals(look, id.equals(pick[0]) || id.equals(pick[1]), look.contains(MISSING));
            assertEquals(look, id.equals(pick[0]) || id.equals(pick[1]), !look.contains("-> " + id));
        }
    }
    
    @Test
    public void normalPutsEveryModelBack () throws Exception {
        
        final String out = run("login", "amnesia random", "amnesia normal", "amnesia cure", "amnesia updatePost", "amnesia updatePostClient", "look stone", "look wool", "look apple", "look diamond", "look bed");
        final String restored = out.substring(out.indexOf("> amnesia normal"));
        assertTrue(out, after(out, "amnesia normal").contains("amnesiablocks:no_entity"));
        assertFalse(out, restored.contains("missing") || restored.contains("Forgotten") || restored.contains("Exception"));
    }
    
    @Test
    public void syncHidesEveryStateAndStackAndPutsThePreviousPickBackFirst () throws Exception {
        
        final String out = run("login", "/forgetblock wool", "look wool", "/forgetblock stone", "look stone", "look wool");
        final String forgotten = after(out, "look wool");
        assertEquals(out, 32, forgotten.split(MISSING, -1).length - 1);
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> " + MISSING));
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> " + MISSING));
        assertFalse(out, out.substring(out.lastIndexOf("> look wool")).contains(MISSING));
    }
    
    @Test
    public void tooltipOfAForgottenItemSaysOnlyThatItIsForgotten () throws Exception {
        
        final String out = run("login", "/forgetblock stone", "look stone", "/forgetitem apple", "look apple", "look diamond");
        assertTrue(out, after(out, "look stone").endsWith(FORGOTTEN + "\n"));
        assertTrue(out, after(out, "look apple").endsWith(FORGOTTEN + "\n"));
        assertTrue(out, after(out, "look diamond").endsWith("[minecraft:diamond]\n"));
    }
    
    @Test
    public void forgetBlockKeepsTheStoredItemAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "/forgetblock chest", "look chest", "look apple", "look diamond", "look bed");
        final String[] pick = pick(out);
        assertTrue(out, after(out, "/forgetblock chest").contains(pick[2]));
        assertTrue(out, after(out, "look chest").contains("state minecraft:chest#normal -> " + MISSING));
        assertTrue(out, after(out, "look " + pick[1].substring(10)).contains(MISSING));
    }
    
    @Test
    public void forgetItemKeepsTheStoredBlockAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "/forgetitem filled_map", "look filled_map", "look stone", "look wool");
        final String[] pick = pick(out);
        assertTrue(out, after(out, "/forgetitem filled_map").contains(pick[2]));
        assertTrue(out, after(out, "look filled_map").contains(MISSING));
        assertTrue(out, after(out, "look " + pick[0].substring(10)).contains("#normal -> " + MISSING) || after(out, "look " + pick[0].substring(10)).contains("=black -> " + MISSING));
    }
    
    @Test
    public void commandsWithoutOneKnownIdChangeNothing () throws Exception {
        
        final String[] wrong = { "/forgetblock", "/forgetblock stone wool", "/forgetblock nosuch", "/forgetitem", "/forgetitem apple diamond", "/forgetitem nosuch" };
        final String[] lines = new String[wrong.length + 3];
        lines[0] = "login";
        lines[1] = "/forgetblock stone";
        System.arraycopy(wrong, 0, lines, 2, wrong.length);
        lines[lines.length - 1] = "look stone";
        final String out = run(lines);
        
        for (final String line : wrong) {
            
            assertEquals(out, "", after(out, line));
        }
        
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> " + MISSING));
    }
    
    @Test
    public void loginSendsTheCurrentPickToTheJoiningClient () throws Exception {
        
        final String out = run("amnesia random", "look stone", "look wool", "login", "look stone", "look wool");
        final String before = out.substring(0, out.indexOf("> login")), joined = out.substring(out.indexOf("> login"));
        assertFalse(out, before.contains(MISSING));
        assertTrue(out, joined.contains("state " + pick(out)[0] + "#"));
        assertEquals(out, pick(out)[0].equals("minecraft:stone") ? 2 : 32, joined.split(MISSING, -1).length - 1);
    }
    
    @Test
    public void logoutTellsClientsThatNothingIsForgotten () throws Exception {
        
        final String out = run("login", "/forgetblock stone", "logout", "look stone");
        assertTrue(out, after(out, "logout").contains("amnesiablocks:no_entity"));
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> minecraft:stone#normal"));
    }
    
    @Test
    public void forgettingABlockTwiceThenNormalShowsTheRealModels () throws Exception {
        
        final String out = run("login", "/forgetblock stone", "/forgetblock stone", "amnesia normal", "look stone");
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> minecraft:stone#normal"));
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> minecraft:stone#inventory"));
    }
    
    @Test
    public void renderingTheForgottenEntityBindsThePlaceholderTexture () throws Exception {
        
        final String placeholder = "texture amnesiablocks:textures/entity/missing_entity.png";
        assertNotNull(AmnesiaBlocksTest.class.getResource("/assets/amnesiablocks/textures/entity/missing_entity.png"));
        final String out = run("login", "amnesia random", "render pig", "render cow", "render zombie", "render othermod:wyvern", "amnesia normal", "render pig", "render cow", "render zombie");
        
        for (final String id : new String[] { "minecraft:pig", "minecraft:cow", "minecraft:zombie" }) {
            
            assertEquals(out, id.equals(pick(out)[2]) ? placeholder : "texture minecraft:textures/entity/" + id.substring(10) + ".png", after(out, "render " + id.substring(10)).trim());
        }
        
        assertTrue(out, after(out, "render othermod:wyvern").contains("othermod:textures/entity/wyvern.png"));
        assertFalse(out, out.substring(out.indexOf("> amnesia normal")).contains(placeholder));
    }
}
