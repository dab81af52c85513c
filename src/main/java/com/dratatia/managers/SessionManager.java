/*
 * Keeps one inventory-view GUI per viewer, keyed by the viewer's UUID, and refreshes every tracked
 * GUI from a repeating scheduler task started in the constructor. Lookups by target scan all
 * sessions and compare target UUIDs, so several viewers can watch one target. The close paths
 * remove map entries before or apart from closing a GUI, so closing never edits the map while it
 * is being iterated.
 */
package com.dratatia.managers;

import com.dratatia.DrataTia;
import com.dratatia.gui.InvSeeGUI;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class SessionManager {

    private final DrataTia plugin;
    private final Map<UUID, InvSeeGUI> sessions = new HashMap<>();
    private BukkitTask refreshTask;

    public SessionManager(DrataTia plugin) {
        this.plugin = plugin;
        startRefreshTask();
    }

    private void startRefreshTask() {
        // The interval comes from the config and defaults to 2 ticks; zero or a negative value
        // means no task is started and refreshTask stays null.
        int interval = plugin.getConfig().getInt("settings.refresh-interval-ticks", 2);
        if (interval <= 0) return;

        // The task first runs after one interval and then repeats every interval ticks, using the
        // same value for the delay and the period.
        refreshTask = new BukkitRunnable() {
            @Override
            public void run() {
                sessions.values().forEach(InvSeeGUI::refresh);
            }
        }.runTaskTimer(plugin, interval, interval);
    }

    public void stopRefreshTask() {
        if (refreshTask != null && !refreshTask.isCancelled()) {
            refreshTask.cancel();
            // Clearing the field makes later calls no-ops, including the call made by
            // forceCloseAll.
            refreshTask = null;
        }
    }

    public void openSession(Player viewer, Player target, boolean enderChest) {
        // Drop any existing session for this viewer from tracking
        sessions.remove(viewer.getUniqueId());

        InvSeeGUI gui = new InvSeeGUI(plugin, viewer, target, enderChest);
        sessions.put(viewer.getUniqueId(), gui);
        gui.open();
    }

    public void onSessionClosed(Player viewer) {
        sessions.remove(viewer.getUniqueId());
    }

    public void forceCloseSession(Player viewer) {
        InvSeeGUI gui = sessions.remove(viewer.getUniqueId());
        if (gui != null) gui.forceClose();
    }

    /**
     * Force close all viewer sessions for a given target player.
     */
    public void forceCloseSessionsForTarget(Player target) {
        UUID targetId = target.getUniqueId();
        // toList copies the matching viewers first, because forceCloseSession removes entries and
        // the HashMap must not change while its values are streamed.
        sessions.values().stream()
                .filter(g -> g.getTarget().getUniqueId().equals(targetId))
                .map(InvSeeGUI::getViewer)
                .toList()
                .forEach(this::forceCloseSession);
    }

    /**
     * Force close ALL sessions and stop the refresh task.
     */
    public void forceCloseAll() {
        stopRefreshTask();
        // The snapshot is taken and the map emptied before any GUI is force closed, so closing
        // works on a detached list.
        Collection<InvSeeGUI> snapshot = sessions.values().stream().toList();
        sessions.clear();
        snapshot.forEach(InvSeeGUI::forceClose);
    }

    /**
     * Refresh any open GUIs that are showing this target's data.
     */
    public void refreshViewersOf(Player target) {
        UUID targetId = target.getUniqueId();
        sessions.values().stream()
                .filter(g -> g.getTarget().getUniqueId().equals(targetId))
                .forEach(InvSeeGUI::refresh);
    }

    public boolean hasSession(Player viewer) {
        return sessions.containsKey(viewer.getUniqueId());
    }

    /**
     * Returns null when the viewer has no tracked session.
     */
    public InvSeeGUI getSession(Player viewer) {
        return sessions.get(viewer.getUniqueId());
    }

    /** Returns true if anyone is currently viewing this player's inventory. */
    public boolean isBeingViewed(Player target) {
        UUID targetId = target.getUniqueId();
        return sessions.values().stream()
                .anyMatch(g -> g.getTarget().getUniqueId().equals(targetId));
    }
}
