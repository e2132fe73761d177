/*
 * Keeps a per-race sidebar of best times. Each player gets a team named after them whose suffix
 * shows their time, while the objective's scores only set the row order. updateOneScore records a
 * time, re-sorts all times in ascending order and renumbers the rows so the fastest sits highest.
 * deleteScores tears down the teams and the objective at the end of a race.
 */
package me.cynoria;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Scores
{

    Scoreboard scoreboard;
    Objective objective;
    HashMap<String, Double> bestTimes;

    public Scores()
    {
        ScoreboardManager sbm = Bukkit.getScoreboardManager();
        scoreboard = sbm.getNewScoreboard();
        objective = scoreboard.registerNewObjective("elytraRun", "dummy", "Best Times");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        bestTimes = new HashMap<>();
    }

    public void addPlayer(Player p)
    {
        // Bukkit rejects a team name that already exists, so each player can be added only once
        // per Scores instance.
        Team t = scoreboard.registerNewTeam(p.getName());
        t.setSuffix("     N/a");
        t.addEntry(p.getName());
        p.setScoreboard(scoreboard);
        // Every player starts at score 1, below any player with a recorded time.
        objective.getScore(p.getName()).setScore(1);
    }

    public void updateOneScore(Player p, double time)
    {
        bestTimes.put(p.getName(), time);
        bestTimes = sortByValue(bestTimes);
        // Scores count down from size plus one, e.g. three times give the fastest 4, then 3 and 2,
        // keeping all of them above the players still at 1.
        int i = bestTimes.size() + 1;
        for(Map.Entry<String, Double> entry : bestTimes.entrySet())
        {
            Team t = scoreboard.getTeam(entry.getKey());
            // The stored time is divided by 1000 before being shown in the suffix.
            t.setSuffix("     " + entry.getValue() / 1000);
            objective.getScore(entry.getKey()).setScore(i);
            i--;
        }
    }

    public void deleteScores()
    {
        for(String teamName : scoreboard.getEntries())
        {
            Team t = scoreboard.getTeam(teamName);
            t.unregister();
        }
        objective.unregister();
        scoreboard.clearSlot(DisplaySlot.SIDEBAR);
        bestTimes.clear();
    }

    /**
     * Returns a LinkedHashMap in ascending value order; ties keep the input map's iteration order
     * because Collections.sort is stable.
     */
    public static HashMap<String, Double> sortByValue(HashMap<String, Double> hm)
    {
        List<Map.Entry<String, Double> > list = new LinkedList<Map.Entry<String, Double> >(hm.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, Double> >() {
            @Override
            public int compare( Map.Entry<String, Double> o1, Map.Entry<String, Double> o2)
            {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        HashMap<String, Double> sorted = new LinkedHashMap<String, Double>();
        for(Map.Entry<String, Double> entry : list) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
