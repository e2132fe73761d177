// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private Server server;
    private Map<String, Command> commands;

    /** Called by the server once it has created the plug-in, before onEnable. */
    public final void init(Server server, Map<String, Command> commands) {
        this.server = server;
        this.commands = commands;
    }

    public Server getServer() {
        return server;
    }

    /** The command that plugin.yml declares under that name, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {}

    public void onDisable() {}
}
