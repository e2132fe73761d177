/*
 * Reports a course-setup error to the player as a colored chat message naming the search radius.
 * It then clears the run's gates, spawn point and start flags, so setup must begin again.
 */
package me.cynoria.errorHandling;

import me.cynoria.ColorParser;
import me.cynoria.Constants;
import me.cynoria.ElytraRun;

import org.bukkit.entity.Player;

public class ErrorHandler {
    
    public static void raiseError(ErrorTypes type, Player p, ElytraRun er) {
        switch(type) {
            case NO_STARTLINE:
                p.sendMessage(ColorParser.parse("<[r]>[SERVER] No starting line (lime wool) was found in a " + Constants.SearchRadius + " blocks radius"));
                break;
            case NO_FINISHLINE:
                p.sendMessage(ColorParser.parse("<[r]>[SERVER] No finish line (red wool) was found in a " + Constants.SearchRadius + " blocks radius"));
                break;
            case NO_SPAWNPOINT:
                p.sendMessage(ColorParser.parse("<[r]>[SERVER] No spawn point (white wool) was found in a " + Constants.SearchRadius + " blocks radius"));
                break;
            case TOOMANY_STARTLINE:
                p.sendMessage(ColorParser.parse("<[r]>[SERVER] More than one starting line was found in a " + Constants.SearchRadius + " blocks radius"));
                break;
            case TOOMANY_SPAWNPOINT:
                // This is the only message with a second line, explaining that a spawn point is a
                // single block.
                p.sendMessage(ColorParser.parse("<[r]>[SERVER] More than one spawn point was found in a " + Constants.SearchRadius + " blocks radius\n" +
                "A spawn point is only <[gold]>ONE<[r]> block of white wool"));
                break;
            default:
                break;
        }
        // This reset runs for every error type, after its message is sent.
        er.gates.clear();
        er.spawnPoint = null;
        er.isStarted = false;
        er.starting = false;
    }
}
