// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
    private static Server server;

    static void setServer(Server s) {
        server = s;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }
}
