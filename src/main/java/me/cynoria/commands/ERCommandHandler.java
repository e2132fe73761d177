/*
 * Handles the er command: start or s begins a race around the sending player, and end or e stops
 * it.
 */
package me.cynoria.commands;

import me.cynoria.Constants;
import me.cynoria.ElytraRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ERCommandHandler implements CommandExecutor
{
    private ElytraRun er;

    public ERCommandHandler(ElytraRun er)
    {
        this.er = er;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        int argLen = args.length;
        if(argLen >= 1 && sender instanceof Player)
        {
            String arg0 = args[0].toLowerCase();
            if(arg0.equals("start") || arg0.equals("s"))
            {
                int defaultSR = Constants.SearchRadius;
                // An optional second argument overrides the scan radius for this one start, e.g.
                // "er start 50" scans a 101-block cube; a non-number returns false, so the server
                // shows the usage text.
                if(argLen == 2)
                {
                    try { Constants.SearchRadius = Integer.parseInt(args[1]); }
                    catch (NumberFormatException e) { return false; }
                }
                er.start((Player) sender);
                // Restores the default so the override never outlasts this call.
                Constants.SearchRadius = defaultSR;
            }
            else if(arg0.equals("end") || arg0.equals("e"))
            {
                er.stop((Player) sender);
            }
        }
        // Non-player senders, missing arguments and unknown sub-commands all end here without a
        // message.
        return true;
    }

}
