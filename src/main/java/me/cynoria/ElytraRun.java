/*
 * Runs an elytra race. Starting scans the blocks around the calling player for coloured wool:
 * lime, blue and red wool become start, checkpoint and finish gates in the Course, and white wool
 * becomes the spawn. Every online player then gets run data, a sidebar entry, an elytra and
 * rockets, and is teleported to the spawn. Each move of a registered player is tested against
 * every gate, and passing the finish pushes a best time to Scores. Stopping reports best times and
 * clears gates, run data and spawn so a later start can scan again.
 */
package me.cynoria;

import java.util.HashMap;

import me.cynoria.commands.CommandSetter;
import me.cynoria.course.Course;
import me.cynoria.course.Gate;
import me.cynoria.course.GateType;
import me.cynoria.errorHandling.ErrorHandler;
import me.cynoria.errorHandling.ErrorTypes;
import me.cynoria.errorHandling.MultipleStartingLineException;
import me.cynoria.playerUtilities.PlayerRunData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ElytraRun extends JavaPlugin implements Listener
{

    /**
     * Set from the single white wool block found by start, offset to stand above it; null before
     * that and after stop.
     */
    public Location spawnPoint;

    public Course gates;
    /**
     * Keyed by player name; start sets every online player to true, and the eautoreset command
     * toggles it.
     */
    public HashMap<String, Boolean> autoReset;

    /**
     * starting blocks a second start while one is being set up; isStarted gates move handling,
     * stop and the reset command.
     */
    public boolean starting = false;
    public boolean isStarted = false;

    private Scores scores;

    /**
     * Keyed by player name; only players online when start ran have an entry, so onPlayerMove and
     * resetRun ignore everyone else.
     */
    private HashMap<String, PlayerRunData> runData;

    @Override
    public void onEnable()
    {
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this, this);
        CommandSetter.setCommands(this);
        gates = new Course();
        autoReset = new HashMap<String, Boolean>();
        spawnPoint = null;
        runData = new HashMap<>();
    }

    @Override
    public void onDisable()
    {
        gates.clear();
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e)
    {
        // Returns early when no race runs or the mover joined after start.
        if (!isStarted || !runData.containsKey(e.getPlayer().getName())) return;
        final Player p = e.getPlayer();
        // Every gate is tested on every move, and isOver is called again in each branch; the gate
        // type decides which run-data method runs.
        for (Gate gate : gates)
        {
            if (gate.isOver(p) == GateType.OVER)
            {
                runData.get(p.getName()).passGate(gate, p);
            }
            else if (gate.isOver(p) == GateType.START)
            {
                // The inventory is refilled and the message sent only when passStart returns true.
                if (runData.get(p.getName()).passStart(gate, p))
                {
                    populateInventory(p);
                    p.sendMessage(ChatColor.BLUE + "Start!");
                }
            }
            else if (gate.isOver(p) == GateType.FINISH)
            {
                // passFinish receives the whole course; the best time reaches the sidebar only
                // when it returns true.
                if(runData.get(p.getName()).passFinish(gates, p))
                {

                    scores.updateOneScore(p, runData.get(p.getName()).getBestTime());
                    if(autoReset.get(p.getName()))
                    {
                        // After 60 ticks, three seconds at the normal 20 ticks per second, the
                        // player returns to spawn unless the race was stopped in the meantime.
                        getServer().getScheduler().runTaskLater(this, new Runnable() {

                            @Override
                            public void run() {
                                if (isStarted) p.teleport(spawnPoint);
                            }
                        }, 60);
                    }
                }

            }
        }
    }

    public void start(Player p)
    {
        // Returns silently if a race is already running or being set up.
        if (isStarted || starting) return;
        starting = true;

        // Each race gets a fresh scoreboard; stop unregisters the previous one's teams and
        // objective.
        scores = new Scores();

        p.sendMessage(ColorParser.parse("<[gold]>[SERVER] Initialising area"));
        Location loc = p.getLocation();
        try
        {
            // Scan the cube around the player for the wool blocks that mark gates and the spawn
            for (int x = loc.getBlockX() - Constants.SearchRadius; x <= loc.getBlockX() + Constants.SearchRadius; x++)
            {
                // With the default radius of 100 the cube is 201 blocks on each side, about 8.1
                // million block lookups, all done synchronously inside this call.
                for (int y = loc.getBlockY() - Constants.SearchRadius; y <= loc.getBlockY() + Constants.SearchRadius; y++)
                {
                    for (int z = loc.getBlockZ() - Constants.SearchRadius; z <= loc.getBlockZ() + Constants.SearchRadius; z++)
                    {
                        final Location nLoc = new Location(p.getWorld(), x, y, z);
                        final Block b = nLoc.getBlock();
                        switch (b.getType())
                        {
                            case LIME_WOOL:
                                gates.addLocation(nLoc, GateType.START);
                                break;
                            case BLUE_WOOL:
                                gates.addLocation(nLoc, GateType.OVER);
                                break;
                            case RED_WOOL:
                                gates.addLocation(nLoc, GateType.FINISH);
                                break;
                            case WHITE_WOOL:
                                // A second white wool aborts start with an error, and spawnPoint
                                // keeps the first one found.
                                if (spawnPoint != null)
                                {
                                    ErrorHandler.raiseError(ErrorTypes.TOOMANY_SPAWNPOINT, p, this);
                                    return;
                                }
                                spawnPoint = nLoc.clone();
                                // Centres on the block and lifts the point two blocks up, e.g.
                                // wool at (10, 64, -3) gives a spawn at (10.5, 66, -2.5).
                                spawnPoint.add(0.5, 2, 0.5);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        catch (MultipleStartingLineException e)
        {
            // A MultipleStartingLineException thrown during the scan aborts the whole start.
            ErrorHandler.raiseError(ErrorTypes.TOOMANY_STARTLINE, p, this);
            return;
        }
        // Spawn, start gate and finish gate are checked in that order, and only the first missing
        // one is reported.
        if (spawnPoint == null)
        {
            ErrorHandler.raiseError(ErrorTypes.NO_SPAWNPOINT, p, this);
            return;
        }
        if (!gates.hasStart)
        {
            ErrorHandler.raiseError(ErrorTypes.NO_STARTLINE, p, this);
            return;
        }
        if (!gates.hasFinish)
        {
            ErrorHandler.raiseError(ErrorTypes.NO_FINISHLINE, p, this);
            return;
        }
        // Only players online now join the race; each gets fresh run data before resetRun, which
        // needs that entry to refill the inventory.
        for(final Player player : Bukkit.getOnlinePlayers())
        {
            runData.put(player.getName(), new PlayerRunData(gates));

            scores.addPlayer(player);

            resetRun(player);
            // Auto reset is switched back on for every player at each start, overriding earlier
            // toggles.
            autoReset.put(player.getName(), true);
            player.teleport(spawnPoint);
            player.sendMessage(ColorParser.parse("<[g]>[SERVER] The game has been started"));
        }
        // isStarted becomes true only after the whole setup has succeeded.
        isStarted = true;
        starting = false;
    }

    public void stop(Player player)
    {
        if (!isStarted)
        {
            player.sendMessage(ColorParser.parse("<[r]>[SERVER] No game is currently started"));
            return;
        }
        isStarted = false;
        for(Player p : Bukkit.getOnlinePlayers())
        {
            // Giving each player a blank scoreboard removes the race sidebar from their view.
            p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
            String message;
            // A best time above zero counts as a finish; the time is divided by 1000 before
            // display, as Scores also does for its sidebar.
            if(runData.containsKey(p.getName()) && runData.get(p.getName()).getBestTime() > 0) message = "<[gold]>" + p.getDisplayName() + "<[g]> has done a best time of " + runData.get(p.getName()).getBestTime() / 1000;
            else message = "<[gold]>" + p.getDisplayName() + "<[g]> did not finish the run";
            p.sendMessage(ColorParser.parse(message));
        }
        // Clearing gates, run data and spawn lets a later start rescan from scratch; autoReset
        // flags are kept.
        scores.deleteScores();
        gates.clear();
        runData.clear();
        spawnPoint = null;
    }

    public void resetRun(Player player)
    {
        // Does nothing for players without run data, such as those who joined after start.
        final PlayerRunData prd = runData.get(player.getName());
        if (prd == null) return;
        prd.resetRun();
        populateInventory(player);
    }

    public void populateInventory(Player p)
    {
        // Bukkit orders armour as boots, leggings, chestplate and helmet, so index 2 puts the
        // elytra in the chest slot and the other slots are emptied.
        final ItemStack[] armor = new ItemStack[4];
        armor[0] = null;
        armor[1] = null;
        armor[2] = new ItemStack(Material.ELYTRA);
        armor[3] = null;
        p.getInventory().setArmorContents(armor);
        // Replaces whatever was in the main hand with a full stack of 64 rockets.
        p.getInventory().setItemInMainHand(new ItemStack(Material.FIREWORK_ROCKET, 64));
    }
}
