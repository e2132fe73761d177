// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard board;
    private final String displayName;
    private DisplaySlot slot;
    final Map<String, Score> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String displayName) {
        this.board = board;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        if (!scores.containsKey(entry)) scores.put(entry, new Score());
        return scores.get(entry);
    }

    public void unregister() {
        board.objectives.remove(this);
    }
}
