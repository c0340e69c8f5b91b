// Stand-in for the Bukkit API's scheduler: a task runs on the next tick, which the stand-in server
// gives after each console line.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private int lastId;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return ++lastId;
    }

    /** Runs the tasks queued before this tick. */
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }
}
