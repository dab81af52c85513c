// Stand-in for the Bukkit API; tick() runs one server tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

    private static final List<BukkitRunnable> timers = new ArrayList<>();
    private long ticksLeft;
    private long period;

    /**
     * Scheduling twice just adds it again; Bukkit throws IllegalStateException.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = delay;
        this.period = period;
        timers.add(this);
        return this;
    }

    public static void tick() {
        for (BukkitRunnable timer : List.copyOf(timers)) {
            if (--timer.ticksLeft <= 0) {
                timer.ticksLeft = timer.period;
                timer.run();
            }
        }
    }

    public boolean isCancelled() { return !timers.contains(this); }

    public void cancel() { timers.remove(this); }
}
