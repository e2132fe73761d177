// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
