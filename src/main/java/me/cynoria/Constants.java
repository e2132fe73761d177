/*
 * Shared tuning values that can be changed at runtime; the start command temporarily overwrites
 * SearchRadius.
 */
package me.cynoria;

public class Constants
{
    public static int SearchRadius = 100;
    public static int GateHeight = 10;
    public static int GateFarDist = 3;
}
