/*
 * Setup errors reported by ErrorHandler: missing or duplicate course markers.
 */
package me.cynoria.errorHandling;

public enum ErrorTypes
{
    NO_SPAWNPOINT
    , NO_STARTLINE
    , NO_FINISHLINE
    , TOOMANY_STARTLINE
    , TOOMANY_SPAWNPOINT
}
