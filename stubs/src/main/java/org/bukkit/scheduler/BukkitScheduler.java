// Stand-in for the Bukkit API: see README.md.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        // One Runnable scheduled twice keeps only the later time; Bukkit runs both.
        tasks.put(task, now + delay);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                if (tasks.get(task) <= now) {
                    tasks.remove(task);
                    task.run();
                }
            }
        }
    }
}
