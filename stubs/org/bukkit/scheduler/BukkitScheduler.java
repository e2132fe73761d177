// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private long now;
    private final Map<Runnable, Long> due = new LinkedHashMap<>();

    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
        due.put(task, now + ticks);
    }

    /** Lets n ticks of 50 ms pass, running each task in the tick it falls due. */
    public void tick(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            Thread.sleep(50);
            now++;
            for (Map.Entry<Runnable, Long> e : new ArrayList<>(due.entrySet())) {
                if (e.getValue() <= now) {
                    due.remove(e.getKey());
                    e.getKey().run();
                }
            }
        }
    }
}
