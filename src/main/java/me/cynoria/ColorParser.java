/*
 * Turns the four bracket tags in a message into Bukkit chat colour codes, so message text can
 * carry colours as plain strings.
 */
package me.cynoria;

import org.bukkit.ChatColor;

public class ColorParser
{
    public static String parse(String src)
    {
        String result = src;
        result = result.replace("<[b]>", ChatColor.BLUE.toString());
        result = result.replace("<[g]>", ChatColor.GREEN.toString());
        result = result.replace("<[r]>", ChatColor.RED.toString());
        result = result.replace("<[gold]>", ChatColor.GOLD.toString());
        return result;
    }

}
