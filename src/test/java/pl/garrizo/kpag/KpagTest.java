/*
 * Checks what the plugin prints, writes to kpag.yml and keeps in its public fields as scripted
 * lines run. Before each test kpag.yml is deleted, the plugin is loaded afresh, and admin
 * (kpag.admin, kpag.pickaxe), bob (kpag.pickaxe) and eve (none) join. The cases cover config
 * defaults, the /kpag menu and its buttons, pickaxe right-click toggling and the timed return of
 * mined stone.
 */
package pl.garrizo.kpag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Runs the plugin as the stand-in server in stubs/ loads it from plugin.yml, fed console lines. */
public class KpagTest {

    private static final String LOGO = "\u00a79KPAG \u00a78\u00a7m-\u00a77";

    /**
     * Holds all server output; run() clears it first, so each call sees only the output of its own
     * lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Relative to the working directory, where the server puts the plugin's data folder.
     */
    private final File kpagYml = new File("plugins/KPAG/kpag.yml");
    private Server server;
    private main plugin;

    @Before
    public void start() throws Exception {
        // Without this, a file edited by an earlier test would replace the defaults.
        kpagYml.delete();
        load();
        run("join admin kpag.admin kpag.pickaxe", "join bob kpag.pickaxe", "join eve");
    }

    private void load() throws Exception {
        // A new Server replaces the static Bukkit.server, so the last one's players, menus and
        // tasks are gone.
        server = new Server(new PrintStream(out, true, "UTF-8"));
        plugin = (main) server.load(getClass().getClassLoader());
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString("UTF-8");
    }

    private String kpagYml() throws Exception {
        return new String(Files.readAllBytes(kpagYml.toPath()), "UTF-8");
    }

    @Test
    public void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
        assertTrue(kpagYml().startsWith("general:\n  interval: 4\nmessages:\n  logo: '&9KPAG '\n"));
        // Only interval is kept, so every other key must come from the defaults.
        Files.write(kpagYml.toPath(), "general:\n  interval: 6\n".getBytes("UTF-8"));
        load();
        assertEquals(6, plugin.interval);
        // cfr is absent from the file, so it holds the default pag-reloaded text.
        assertEquals("&7 PAG zostal przeladowany.", plugin.cfr);
        assertTrue(kpagYml().contains("interval: 6") && kpagYml().contains("pag-reloaded"));
    }

    @Test
    public void menuShowsAdminButtonsToAdminsOnly() throws Exception {
        // admin's menu has reload at 0, author head at 3, interval clock at 4, status pickaxe at 5
        // and the switch at 8, red while off.
        String menu = run("admin /kpag");
        assertTrue(menu.startsWith("admin opens KPAG Statistics\n  0 COMMAND_BLOCK "));
        assertTrue(menu.contains("\n  3 PLAYER_HEAD \u00a78\u00a7m--\u00a76 Author"));
        assertTrue(menu.contains(" owner 00000000-0000-4000-8000-000000000001\n") && !menu.contains("[admin]"));
        assertTrue(menu.contains("\n  4 CLOCK ") && menu.contains("next stone is \u00a7e4\u00a77."));
        assertTrue(menu.contains("\n  5 DIAMOND_PICKAXE ") && menu.contains("for you?: \u00a7cno, "
                + "\u00a77Do you have pag permission's?: \u00a7ayes, \u00a77Is PAG enabled for server?: \u00a7cno]"));
        assertTrue(menu.contains("\n  8 RED_CONCRETE "));
        menu = run("bob /kpag");
        assertTrue(menu.contains("\n  3 PLAYER_HEAD "));
        // Without kpag.admin, bob gets neither the reload slot nor the switch slot.
        assertFalse(menu.contains("  0 ") || menu.contains("  8 "));
        assertEquals("", run("/kpag"));
    }

    @Test
    public void adminSwitchFlipsServerStateAndRedrawsMenu() throws Exception {
        String click = run("admin /kpag", "admin click 8");
        // The switch closes the menu, tells admin the new state, then reopens it redrawn with a
        // green switch.
        assertTrue(click.contains("admin closes KPAG Statistics\n[admin] " + LOGO + " PAG zostal \u00a7awlaczony"));
        assertTrue(click.contains("\n  8 GREEN_CONCRETE ") && click.endsWith("admin click 8: cancelled\n"));
        assertTrue(plugin.isPAGEnabled);
        assertTrue(run("admin click 8").contains("PAG zostal \u00a7cwylaczony"));
        assertFalse(plugin.isPAGEnabled);
    }

    @Test
    public void switchClickWithoutAdminDoesNothing() throws Exception {
        // bob's click hits his own menu, whose slot 8 is empty, so it is only cancelled.
        run("bob /kpag", "admin /kpag");
        assertEquals("bob click 8: cancelled\n", run("bob click 8"));
        assertFalse(plugin.isPAGEnabled);
    }

    @Test
    public void reloadButtonAppliesEditedFile() throws Exception {
        run("admin /kpag", "admin click 8", "bob hold IRON_PICKAXE", "bob rightclick");
        // The file changes on disk only; the reload button at slot 0 must read it in.
        Files.write(kpagYml.toPath(), "general:\n  interval: 6\nmessages:\n  pag-reloaded: '&7 done'\n".getBytes("UTF-8"));
        assertTrue(run("admin click 0").contains("admin closes KPAG Statistics\n[admin] " + LOGO + " done\n"));
        assertTrue(kpagYml().contains("interval: 6") && run("admin /kpag").contains("next stone is \u00a7e6\u00a77."));
        // Interval 6 means 120 ticks: after 119 only the break's AIR is printed.
        assertEquals("block 1 1 1 AIR\n", run("bob break 1 1 1", "wait 119"));
        assertEquals("block 1 1 1 STONE\n", run("wait 1"));
    }

    @Test
    public void menuClicksAreCancelledAndOwnInventoryClicksDoNothing() throws Exception {
        // With no menu open, slot 0 is bob's own item, so the click goes through.
        assertEquals("bob click 0: took CLOCK\n", run("bob hold CLOCK", "bob click 0"));
        run("admin hold GREEN_CONCRETE", "admin /kpag");
        // With the menu open, both clicks are cancelled and the held item stays.
        assertEquals("admin click 4: cancelled\nadmin click 9: cancelled\n", run("admin click 4", "admin click 9"));
    }

    @Test
    public void pickaxeRightClickTogglesPlayer() throws Exception {
        run("admin /kpag", "admin click 8", "bob hold IRON_PICKAXE");
        assertEquals("[bob] " + LOGO + " Umiejetnosc generowania kamienia zostala \u00a7awl.\n", run("bob rightclick"));
        assertEquals("[bob] " + LOGO + " Umiejetnosc generowania kamienia zostala \u00a7cwyl.\n", run("bob rightclick"));
    }

    @Test
    public void rightClickNeedsSwitchPermissionAndPickaxe() throws Exception {
        assertEquals("", run("bob hold DIAMOND_PICKAXE", "bob rightclick"));
        run("admin /kpag", "admin click 8");
        assertEquals("", run("eve hold DIAMOND_PICKAXE", "eve rightclick", "bob hold CLOCK", "bob rightclick"));
        assertTrue(plugin.PAGEnabled.isEmpty());
    }

    @Test
    public void minedStoneComesBackAfterInterval() throws Exception {
        run("admin /kpag", "admin click 8", "bob hold DIAMOND_PICKAXE", "bob rightclick");
        // Default interval 4: stone returns on the 80th tick after the break.
        assertEquals("block 1 2 3 AIR\n", run("bob break 1 2 3", "wait 79"));
        assertEquals("block 1 2 3 STONE\n", run("wait 1"));
        // A block changed before the delay ends is not put back to stone.
        assertEquals("block 1 2 3 AIR\nblock 1 2 3 GREEN_CONCRETE\n", run("bob break 1 2 3", "set 1 2 3 GREEN_CONCRETE", "wait 80"));
    }

    @Test
    public void otherBlocksAndUntoggledPlayersStayBroken() throws Exception {
        run("admin /kpag", "admin click 8", "bob hold DIAMOND_PICKAXE", "bob rightclick", "set 4 5 6 GREEN_CONCRETE");
        run("admin hold DIAMOND_PICKAXE");
        // Non-stone blocks and breaks by untoggled players are not restored, even after 200 ticks.
        assertEquals("block 4 5 6 AIR\nblock 7 8 9 AIR\n", run("bob break 4 5 6", "admin break 7 8 9", "wait 200"));
    }
}
