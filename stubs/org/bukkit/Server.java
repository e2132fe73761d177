// Stand-in for the Bukkit server, which is not rebuilt here: it loads the plug-in from its plugin.yml
// as a server does and drives it with host actions read from standard input, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final World world = new World();
    final Map<String, Player> players = new LinkedHashMap<>();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * This looks up the exact name only; Bukkit's getPlayer(String) also finds an online player by
     * a case-insensitive name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Reads plugin.yml from the classpath, creates the class named by main, hands it its commands and enables it. */
    public static Server load() throws ReflectiveOperationException {
        Server s = new Server();
        Bukkit.setServer(s);
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("commands")).entrySet()) {
            s.commands.put((String) e.getKey(), new Command((String) e.getKey(), (String) ((Map<?, ?>) e.getValue()).get("usage")));
        }
        s.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        s.plugin.init(s, s.commands);
        s.plugin.onEnable();
        return s;
    }

    public static void main(String[] args) throws Exception {
        Server s = load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                s.run(line);
            } catch (Exception e) {
                System.out.println("Could not run \"" + line + "\": " + e);
            }
        }
        s.plugin.onDisable();
    }

    /** Runs one host action: block, join, move, cmd, tick or show. */
    public void run(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        Player p = players.get(a.length > 1 ? a[1] : "");
        switch (a[0]) {
            case "block":
                world.setType(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4]));
                break;
            case "join":
                players.put(a[1], new Player(a[1], at(a)));
                break;
            case "move":
                p.teleport(at(a));
                pluginManager.callEvent(new PlayerMoveEvent(p));
                break;
            case "cmd":
                Command c = commands.get(a[2]);
                // This line and the usage line below go to standard output, so a player's messages
                // never hold them. Bukkit sends both to the sender, and replaces <command> in the
                // usage with the label typed.
                if (c == null) System.out.println("Unknown command: /" + a[2]);
                else if (!c.execute(p, a[2], Arrays.copyOfRange(a, 3, a.length))) {
                    // a server shows the command's usage when its executor returns false
                    System.out.println("Usage: " + c.getUsage());
                }
                break;
            case "tick":
                scheduler.tick(Integer.parseInt(a[1]));
                break;
            case "show":
                PlayerInventory inv = p.getInventory();
                System.out.println("[" + a[1] + "] at " + p.getLocation() + ", armour " + Arrays.toString(inv.getArmorContents())
                        + ", main hand " + inv.getItemInMainHand());
                if (p.getScoreboard() != null) {
                    for (String l : p.getScoreboard().sidebar()) System.out.println("  " + l);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
    }

    private Location at(String[] a) {
        return new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
    }
}
