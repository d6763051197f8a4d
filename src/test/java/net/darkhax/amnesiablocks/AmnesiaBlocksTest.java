package net.darkhax.amnesiablocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Each test starts the stand-in game in a fresh JVM through the launcher, feeds it lines and reads what it prints. */
public class AmnesiaBlocksTest {
    
    /**
     * Printed by look once for each hidden state and once for each hidden stack, so its count
     * tells how much is hidden.
     */
    private static final String MISSING = "minecraft:builtin/missing#missing";
    /**
     * Expected after login, logout, a valid forget command and amnesia normal; one test counts it
     * to show that bad commands print nothing.
     */
    private static final String NOTHING = "amnesiablocks:no_entity";
    /**
     * Groups are block, item and entity; the last group gives back the final period, so '... the
     * entity minecraft:pig.' yields minecraft:pig.
     */
    private static final Pattern PICK = Pattern.compile("Everyone forgot the block (\\S+) the item (\\S+) and the entity (\\S+)\\.");
    
    private static String run (String... lines) throws Exception {
        
        final Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch", "--mixin", "mixins.amnesiablocks.json").redirectErrorStream(true).start();
        
        // Closing input after the last line makes the game's readLine return null and exit;
        // without it the read below would never end.
        try (Writer input = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            
            input.write(String.join("\n", lines) + "\n");
        }
        
        // The \A delimiter returns the whole stream as one token; reading it before waitFor keeps
        // the child from stalling on a full output pipe.
        final String out = new Scanner(game.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(out, 0, game.waitFor());
        return out;
    }
    
    /** What the game printed for the first input line equal to the given one. */
    private static String after (String out, String line) {
        
        // Skips '> ', the line and its newline (length + 3) and stops before the next line that
        // starts with '> ': for '> login\nA\n> look stone\n', after(out, "login") gives 'A\n'.
        return out.substring(out.indexOf("> " + line + "\n") + line.length() + 3).split("(?m)^> ")[0];
    }
    
    /** What the game printed from the first input line equal to the given one on. */
    private static String from (String out, String line) {
        
        return out.substring(out.indexOf("> " + line + "\n"));
    }
    
    private static int count (String text, String part) {
        
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts:
        // count("a#b#", "#") splits into a, b and an empty piece and gives 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
    
    /** The block, item and entity that the first amnesia picked. */
    private static String[] pick (String out) {
        
        final Matcher matcher = PICK.matcher(out);
        assertTrue(out, matcher.find());
        return new String[] { matcher.group(1), matcher.group(2), matcher.group(3) };
    }
    
    @Test
    public void preInitRegistersThePacketTheHandlersAndTheCommands () throws Exception {
        
        // Each valid step must reach the client and print NOTHING, while /forgetentity must not
        // exist as a server command.
        final String out = run("login", "/forgetblock stone", "/forgetitem apple", "/forgetentity pig");
        assertTrue(out, after(out, "login").contains(NOTHING));
        assertTrue(out, after(out, "/forgetblock stone").contains(NOTHING));
        assertTrue(out, after(out, "/forgetitem apple").contains(NOTHING));
        assertTrue(out, after(out, "/forgetentity pig").contains("Unknown command"));
    }
    
    @Test
    public void loadCompleteKeepsOnlyVanillaBlocksItemsAndEntitiesThatMayBeForgotten () throws Exception {
        
        // Sixty random rounds pool every id drawn; the expected set leaves out air, chest,
        // filled_map, wooden_door, spawn_egg and every othermod id, so none of them may ever be
        // drawn, and each of the eight listed must come up at least once.
        final String[] lines = new String[60];
        Arrays.fill(lines, "amnesia random");
        final Matcher matcher = PICK.matcher(run(lines));
        final TreeSet<String> picked = new TreeSet<>();
        
        while (matcher.find()) {
            
            picked.addAll(Arrays.asList(matcher.group(1), matcher.group(2), matcher.group(3)));
        }
        
        assertEquals("[minecraft:apple, minecraft:bed, minecraft:cow, minecraft:diamond, minecraft:pig, minecraft:stone, minecraft:wool, minecraft:zombie]", picked.toString());
    }
    
    @Test
    public void randomMakesEveryClientForgetOneBlockItemAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "look stone", "look wool", "look apple", "look diamond", "look bed");
        final String[] pick = pick(out);
        assertTrue(out, after(out, "amnesia random").contains(pick[2]));
        
        for (final String id : new String[] { "stone", "wool", "apple", "diamond", "bed" }) {
            
            final String look = after(out, "look " + id);
            // An id counts as forgotten when it is the picked block or item; then its look must
            // show MISSING and no model of its own, and otherwise the reverse.
            final boolean forgotten = pick[0].equals("minecraft:" + id) || pick[1].equals("minecraft:" + id);
            assertEquals(look, forgotten, look.contains(MISSING));
            assertEquals(look, forgotten, !look.contains("-> minecraft:" + id));
        }
    }
    
    @Test
    public void normalPutsEveryModelBack () throws Exception {
        
        final String out = run("login", "amnesia random", "amnesia normal", "amnesia cure", "amnesia updatePost", "amnesia updatePostClient", "look stone", "look wool", "look apple", "look diamond", "look bed");
        // Cure and both update events run after normal, and from normal on nothing may print a
        // missing model, the forgotten tooltip or an exception.
        final String restored = from(out, "amnesia normal");
        assertTrue(out, after(out, "amnesia normal").contains(NOTHING));
        assertFalse(out, restored.contains("missing") || restored.contains("Forgotten") || restored.contains("Exception"));
    }
    
    @Test
    public void syncHidesEveryStateAndStackAndPutsThePreviousPickBackFirst () throws Exception {
        
        final String out = run("login", "/forgetblock wool", "look wool", "/forgetblock stone", "look stone", "look wool");
        // Wool has 16 states and its item has 16 stacks, so hiding it prints 32 MISSING.
        assertEquals(out, 32, count(after(out, "look wool"), MISSING));
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> " + MISSING));
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> " + MISSING));
        // From look stone to the end only stone's one state and one stack may be hidden (2), so
        // the second look wool shows that wool came back.
        assertEquals(out, 2, count(from(out, "look stone"), MISSING));
    }
    
    @Test
    public void tooltipOfAForgottenItemSaysOnlyThatItIsForgotten () throws Exception {
        
        // The whole printed tooltip must be these two lines, so the registry name that Main puts
        // first has to be gone.
        final String forgotten = "[Forgotten Item, \u00a78You can't seem to recall what it is.]\n";
        final String out = run("login", "/forgetblock stone", "look stone", "/forgetitem apple", "look apple", "look diamond");
        assertTrue(out, after(out, "look stone").endsWith(forgotten));
        assertTrue(out, after(out, "look apple").endsWith(forgotten));
        assertTrue(out, after(out, "look diamond").endsWith("[minecraft:diamond]\n"));
    }
    
    @Test
    public void forgetBlockKeepsTheStoredItemAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "/forgetblock chest", "look chest", "look apple", "look diamond", "look bed");
        final String[] pick = pick(out);
        // The block command re-sends the entity picked earlier and keeps the item pick hidden;
        // substring(10) drops the ten characters of 'minecraft:'.
        assertTrue(out, after(out, "/forgetblock chest").contains(pick[2]));
        assertTrue(out, after(out, "look chest").contains("state minecraft:chest#normal -> " + MISSING));
        assertTrue(out, after(out, "look " + pick[1].substring(10)).contains(MISSING));
    }
    
    @Test
    public void forgetItemKeepsTheStoredBlockAndEntity () throws Exception {
        
        final String out = run("login", "amnesia random", "/forgetitem filled_map", "look filled_map", "look stone", "look wool");
        final String[] pick = pick(out);
        // The block picked earlier must still show no model of its own after the item command.
        assertTrue(out, after(out, "/forgetitem filled_map").contains(pick[2]));
        assertTrue(out, after(out, "look filled_map").contains(MISSING));
        assertFalse(out, after(out, "look " + pick[0].substring(10)).contains("-> " + pick[0]));
    }
    
    @Test
    public void commandsWithoutOneKnownIdChangeNothing () throws Exception {
        
        final String out = run("login", "/forgetblock stone", "/forgetblock", "/forgetblock stone wool", "/forgetblock nosuch", "/forgetitem", "/forgetitem apple diamond", "/forgetitem nosuch", "look stone");
        // '> /forgetblock' plus a newline matches only the bare command, so counting starts after
        // the valid first one; no bad command may print NOTHING, and stone stays hidden.
        assertEquals(out, 0, count(from(out, "/forgetblock"), NOTHING));
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> " + MISSING));
    }
    
    @Test
    public void loginSendsTheCurrentPickToTheJoiningClient () throws Exception {
        
        final String out = run("amnesia random", "look stone", "look wool", "login", "look stone", "look wool");
        // Before login nothing is hidden although a pick was made; after login, a stone pick gives
        // 2 (one state, one stack) and a wool pick gives 32.
        assertFalse(out, out.substring(0, out.indexOf("> login")).contains(MISSING));
        assertEquals(out, pick(out)[0].equals("minecraft:stone") ? 2 : 32, count(from(out, "login"), MISSING));
    }
    
    @Test
    public void logoutTellsOnlyTheLeavingClientThatNothingIsForgotten () throws Exception {
        
        // Alex's logout must not reach the owner, so stone stays hidden; the last look writes
        // minecraft:stone so that after finds it instead of the first look stone.
        final String out = run("login", "login Alex", "/forgetblock stone", "logout Alex", "look stone", "logout", "look minecraft:stone");
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> " + MISSING));
        assertTrue(out, after(out, "logout").contains(NOTHING));
        assertTrue(out, after(out, "look minecraft:stone").contains("state minecraft:stone#normal -> minecraft:stone#normal"));
    }
    
    @Test
    public void forgettingABlockTwiceThenNormalShowsTheRealModels () throws Exception {
        
        // A second forget of the same block must not keep the hidden model as the one to restore,
        // or normal would leave stone missing.
        final String out = run("login", "/forgetblock stone", "/forgetblock stone", "amnesia normal", "look stone");
        assertTrue(out, after(out, "look stone").contains("state minecraft:stone#normal -> minecraft:stone#normal"));
        assertTrue(out, after(out, "look stone").contains("stack minecraft:stone@0 -> minecraft:stone#inventory"));
    }
    
    @Test
    public void renderingTheForgottenEntityBindsThePlaceholderTexture () throws Exception {
        
        final String placeholder = "texture amnesiablocks:textures/entity/missing_entity.png";
        assertNotNull(AmnesiaBlocksTest.class.getResource("/assets/amnesiablocks/textures/entity/missing_entity.png"));
        final String out = run("login", "amnesia random", "render pig", "render cow", "render zombie", "render othermod:wyvern", "amnesia normal", "render pig", "render cow", "render zombie");
        
        for (final String id : new String[] { "pig", "cow", "zombie" }) {
            
            // Only the picked entity binds the placeholder; the others bind their own file under
            // minecraft:textures/entity/.
            assertEquals(out, pick(out)[2].equals("minecraft:" + id) ? placeholder : "texture minecraft:textures/entity/" + id + ".png", after(out, "render " + id).trim());
        }
        
        // Another mod's entity keeps its own texture, and after normal no render may bind the
        // placeholder.
        assertTrue(out, after(out, "render othermod:wyvern").contains("othermod:textures/entity/wyvern.png"));
        assertFalse(out, from(out, "amnesia normal").contains(placeholder));
    }
}
