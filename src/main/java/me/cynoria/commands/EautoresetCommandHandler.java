/*
 * Toggles the sender's flag for being teleported back to spawn after finishing, which ElytraRun
 * reads when a run ends.
 */
package me.cynoria.commands;

import me.cynoria.ColorParser;
import me.cynoria.ElytraRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EautoresetCommandHandler implements CommandExecutor
{
    private ElytraRun er;

    public EautoresetCommandHandler(ElytraRun er)
    {
        this.er = er;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        int argLen = args.length;
        if(argLen == 0)
        {
            // A missing entry counts as on, so the first toggle for a sender without an entry
            // turns it off; calls with arguments do nothing.
            boolean ares = er.autoReset.getOrDefault(sender.getName(), true);
            if(ares) sender.sendMessage(ColorParser.parse("<[b]>Auto reset turned <[gold]> Off"));
            else sender.sendMessage(ColorParser.parse("<[b]>Auto reset turned <[gold]> On"));
            er.autoReset.put(sender.getName(), !ares);
        }
        return true;
    }

}
