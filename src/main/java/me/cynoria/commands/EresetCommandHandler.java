/*
 * Restarts the sending player's run by resetting their progress and kit, then teleports them to
 * the race spawn.
 */
package me.cynoria.commands;

import me.cynoria.ElytraRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EresetCommandHandler implements CommandExecutor
{
    private ElytraRun er;

    public EresetCommandHandler(ElytraRun er)
    {
        this.er = er;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        int argLen = args.length;
        if(argLen == 0)
        {
            Player p = sender instanceof Player ? (Player) sender : null;
            // Console senders are ignored, as are calls made when no race is running; late joiners
            // are still teleported, since resetRun simply returns for them.
            if (p == null || !er.isStarted) return true;
            er.resetRun(p);
            p.teleport(er.spawnPoint);
        }
        return true;
    }

}
