/*
 * Binds the plugin's four commands to their handlers; ereset and err each get an
 * EresetCommandHandler, so they behave alike.
 */
package me.cynoria.commands;

import me.cynoria.ElytraRun;

public class CommandSetter
{
    public static void setCommands(ElytraRun er)
    {
        er.getCommand("er").setExecutor(new ERCommandHandler(er));
        er.getCommand("ereset").setExecutor(new EresetCommandHandler(er));
        er.getCommand("err").setExecutor(new EresetCommandHandler(er));
        er.getCommand("eautoreset").setExecutor(new EautoresetCommandHandler(er));
    }
}
