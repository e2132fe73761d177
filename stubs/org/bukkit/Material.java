// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
    AIR, WHITE_WOOL, LIME_WOOL, BLUE_WOOL, RED_WOOL, ELYTRA, FIREWORK_ROCKET
}
