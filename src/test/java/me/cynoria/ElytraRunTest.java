/*
 * End-to-end tests of the elytra race plug-in. load() builds a fresh server from plugin.yml, lays
 * a wool course along x and joins Ann and Bob. Each test then drives the server with block, join,
 * move, cmd and tick lines. The checks read what players were told, where they stand, what they
 * hold and what their sidebar shows. A test takes a message count before a step and compares it
 * after, to prove the step sent nothing.
 */
package me.cynoria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plug-in as the stand-in server does and plays it with the server's own actions.
 */
public class ElytraRunTest
{
    /**
     * This is where start and reset are expected to put players: the centre of the white wool at 0
     * 64 0, two blocks above it.
     */
    private static final String SPAWN = "0.5 66.0 0.5";
    private Server srv;

    @BeforeEach
    public void load() throws Exception
    {
        // Server.load also points Bukkit's static methods at the new server, so calling load()
        // again mid-test moves everything onto a fresh world.
        srv = Server.load();
        // spawn point, start line, two gates and the finish line, 5 blocks apart along x
        run("block 0 64 0 WHITE_WOOL", "block 5 64 0 LIME_WOOL", "block 10 64 0 BLUE_WOOL",
            "block 15 64 0 BLUE_WOOL", "block 20 64 0 RED_WOOL", "join Ann 10 66 0", "join Bob 10 66 3");
    }

    private void run(String... lines) throws Exception
    {
        for (String line : lines) srv.run(line);
    }

    /** Flies Ann over the wool at each x. */
    private void fly(int... xs) throws Exception
    {
        // Height 67 is three above the wool at 64, centred on the block, and each move fires one
        // PlayerMoveEvent.
        for (int x : xs) run("move Ann " + x + ".5 67 0.5");
    }

    private List<String> messages(String name)
    {
        return srv.getPlayer(name).messages;
    }

    private String last(String name)
    {
        List<String> m = messages(name);
        return m.get(m.size() - 1);
    }

    private void assertAtSpawnEquipped(Player p)
    {
        assertEquals(SPAWN, p.getLocation().toString());
        // Index 2 is the chestplate slot, because armour runs boots, leggings, chestplate, helmet.
        assertEquals(Material.ELYTRA, p.getInventory().getArmorContents()[2].getType());
        ItemStack hand = p.getInventory().getItemInMainHand();
        assertEquals(Material.FIREWORK_ROCKET, hand.getType());
        assertEquals(64, hand.getAmount());
    }

    @Test
    public void startPutsEveryPlayerOnTheCourse() throws Exception
    {
        run("cmd Ann er start 10");
        for (String name : new String[] {"Ann", "Bob"})
        {
            Player p = srv.getPlayer(name);
            assertAtSpawnEquipped(p);
            assertEquals("Best Times", p.getScoreboard().sidebar().get(0));
            assertTrue(last(name).contains("The game has been started"));
        }
    }

    @Test
    public void startRefusesABadCourse() throws Exception
    {
        // Each case changes one block of the course from load(). The extra lime block at 5 64 5 is
        // five blocks from the first, too far to join its start line.
        String[][] cases = {
            {"block 0 64 0 AIR", "No spawn point (white wool) was found in a 10 blocks radius"},
            {"block 0 64 3 WHITE_WOOL", "More than one spawn point"},
            {"block 5 64 5 LIME_WOOL", "More than one starting line"},
            {"block 5 64 0 AIR", "No starting line (lime wool)"},
            {"block 20 64 0 AIR", "No finish line (red wool)"},
        };
        for (String[] c : cases)
        {
            load();
            run(c[0], "cmd Ann er s 10");
            assertTrue(last("Ann").contains(c[1]), c[0]);
            // A refusal goes only to the player who ran the command.
            assertTrue(messages("Bob").isEmpty(), c[0]);
            run("cmd Ann er e");
            // A refused start leaves no game, so ending one is refused too.
            assertTrue(last("Ann").contains("No game is currently started"), c[0]);
        }
    }

    @Test
    public void flyingTheCourseTimesEachRun() throws Exception
    {
        run("cmd Ann er start 10");
        int n = messages("Ann").size();
        fly(20, 10);
        assertEquals(n, messages("Ann").size(), "nothing counts before the start line");
        fly(5);
        assertTrue(last("Ann").endsWith("Start!"));
        fly(10);
        // The first gate after the start answers with a time in seconds, with one or more digits
        // after the point.
        assertTrue(last("Ann").matches(".*\\d\\.\\d+ s"), last("Ann"));
        n = messages("Ann").size();
        fly(20);
        assertEquals(n, messages("Ann").size(), "a finish before every gate counts nothing");
        fly(15, 20);
        assertTrue(last("Ann").contains("Ended in") && last("Ann").endsWith("New PB!!"), last("Ann"));
        String best = srv.getPlayer("Ann").getScoreboard().sidebar().get(1);
        // Sidebar lines are entry, team suffix, two spaces and score, so this expects Ann's time
        // between her name and a score of 2.
        assertTrue(best.matches("Ann +\\d\\.\\d+ +2"), best);

        fly(5);
        // The pause makes the second run at least 100 ms slower than the first, so it cannot be a
        // new best and the sidebar must keep the first time.
        Thread.sleep(100);
        fly(10, 15, 20);
        assertTrue(last("Ann").contains("Ended in"));
        assertFalse(last("Ann").contains("PB"));
        assertEquals(best, srv.getPlayer("Ann").getScoreboard().sidebar().get(1));

        // The return to spawn falls due 60 ticks after the finish: after 59 Ann still hovers over
        // the red wool, and one more tick puts her at spawn. Each tick sleeps 50 ms, so this takes
        // three seconds.
        run("tick 59");
        assertEquals("20.5 67.0 0.5", srv.getPlayer("Ann").getLocation().toString());
        run("tick 1");
        assertEquals(SPAWN, srv.getPlayer("Ann").getLocation().toString());
    }

    @Test
    public void endTellsBestTimesAndHidesTheSidebar() throws Exception
    {
        run("cmd Ann er start 10");
        fly(5);
        run("tick 1");
        fly(10, 15, 20);
        // a player who joins after the start is not in the game
        run("join Cid 10 66 0", "move Cid 5.5 67 0.5", "cmd Cid ereset", "cmd Ann er end");
        assertTrue(last("Ann").contains("has done a best time of "), last("Ann"));
        assertTrue(last("Bob").contains("did not finish the run"));
        // This is the whole list: Cid got nothing for his move or his reset, only his own end
        // line, with a gold name and green text.
        assertEquals(List.of("§6Cid§a did not finish the run"), messages("Cid"));
        assertTrue(srv.getPlayer("Ann").getScoreboard().sidebar().isEmpty());
        run("cmd Ann er e");
        assertTrue(last("Ann").contains("No game is currently started"));
    }

    @Test
    public void resetStartsTheRunOver() throws Exception
    {
        for (String label : new String[] {"ereset", "err"})
        {
            load();
            run("cmd Ann " + label);
            assertEquals("10.0 66.0 0.0", srv.getPlayer("Ann").getLocation().toString(), "no game yet");
            run("cmd Ann er start 10");
            fly(5, 10, 15);
            // Emptying the hand lets the next check prove that the reset hands out rockets again.
            srv.getPlayer("Ann").getInventory().setItemInMainHand(null);
            run("cmd Ann " + label);
            assertAtSpawnEquipped(srv.getPlayer("Ann"));
            int n = messages("Ann").size();
            fly(20);
            // After a reset the finish counts nothing until the start line is crossed again.
            assertEquals(n, messages("Ann").size(), label);
            fly(5);
            assertTrue(last("Ann").endsWith("Start!"), label);
        }
    }

    @Test
    public void autoResetToggles() throws Exception
    {
        run("cmd Ann eautoreset");
        assertTrue(last("Ann").endsWith("Off"), "no game yet");
        run("cmd Ann er start 10", "cmd Ann eautoreset");
        assertTrue(last("Ann").endsWith("Off"));
        fly(5, 10, 15, 20);
        // Sixty ticks is the delay that brings a finisher back in flyingTheCourseTimesEachRun, but
        // with auto-reset off Ann stays over the finish.
        run("tick 60");
        assertEquals("20.5 67.0 0.5", srv.getPlayer("Ann").getLocation().toString());
        run("cmd Ann eautoreset");
        assertTrue(last("Ann").endsWith("On"));
    }
}
