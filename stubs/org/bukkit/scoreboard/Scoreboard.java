// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
    final List<Objective> objectives = new ArrayList<>();
    final Map<String, Team> teams = new HashMap<>();

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective o = new Objective(this, displayName);
        objectives.add(o);
        return o;
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective o : objectives) {
            if (o.getDisplaySlot() == slot) return o;
        }
        return null;
    }

    public void clearSlot(DisplaySlot slot) {
        Objective o = getObjective(slot);
        if (o != null) o.setDisplaySlot(null);
    }

    public Team registerNewTeam(String name) {
        Team t = new Team(this, name);
        teams.put(name, t);
        return t;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /** Every entry that holds a score, as a copy. */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Objective o : objectives) entries.addAll(o.scores.keySet());
        return entries;
    }

    /** The sidebar as it shows: its title, then each entry with its team's suffix and its score, highest first. */
    public List<String> sidebar() {
        final Objective o = getObjective(DisplaySlot.SIDEBAR);
        List<String> lines = new ArrayList<>();
        if (o == null) return lines;
        lines.add(o.getDisplayName());
        List<String> entries = new ArrayList<>(o.scores.keySet());
        entries.sort(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return o.scores.get(b).getScore() - o.scores.get(a).getScore();
            }
        });
        for (String e : entries) {
            String suffix = "";
            for (Team t : teams.values()) {
                if (t.entries.contains(e)) suffix = t.getSuffix();
            }
            lines.add(e + suffix + "  " + o.scores.get(e).getScore());
        }
        return lines;
    }
}
