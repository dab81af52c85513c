/*
 * Drives the plugin through the stubbed Bukkit API, using the static tick() to advance the fake
 * scheduler one tick at a time. The timer list in that stub is static, so a timer left running by
 * one test keeps firing in later ones.
 */
package com.dratatia;

import static org.bukkit.scheduler.BukkitRunnable.tick;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DrataTiaTest {

    private final DrataTia plugin = new DrataTia();
    private final Player viewer = new Player();
    private final Player other = new Player();
    private final Player target = new Player();
    private final ItemStack[] items = {new ItemStack("STONE", 1)};

    /**
     * Reads slot 0 of the player's open inventory and throws NullPointerException if nothing is
     * open.
     */
    private ItemStack seen(Player player) {
        return player.getOpenInventory().getContents()[0];
    }

    @Test
    public void timerRefreshesUntilDisabled() {
        plugin.onEnable();
        plugin.getSessionManager().openSession(viewer, target, false);
        // The target changes after the session opens, so the stone can only reach the viewer
        // through a timer refresh during the next two ticks.
        target.getInventory().setContents(items);
        tick();
        tick();
        assertEquals(items[0], seen(viewer));
        plugin.onDisable();
        // After disabling, the viewer is expected to have no open inventory.
        assertNull(viewer.getOpenInventory());
    }

    @Test
    public void sessionsShowRefreshAndClose() {
        // Interval 0 is set before onEnable, and the test then expects no periodic refresh: after
        // two ticks, other's copy is still empty.
        plugin.getConfig().set("settings.refresh-interval-ticks", 0);
        plugin.onEnable();
        var sessions = plugin.getSessionManager();
        target.getEnderChest().setContents(items);
        sessions.openSession(viewer, target, true);
        // Two viewers share one target: viewer on the ender chest, other on the main inventory.
        sessions.openSession(other, target, false);
        assertEquals(items[0], seen(viewer));
        target.getInventory().setContents(items);
        tick();
        tick();
        assertNull(seen(other));
        sessions.refreshViewersOf(target);
        assertEquals(items[0], seen(other));

        // Reopening points viewer at other, so closing target's sessions should shut only other's
        // view and keep viewer's session.
        sessions.openSession(viewer, other, false);
        sessions.forceCloseSessionsForTarget(target);
        assertNull(other.getOpenInventory());
        assertSame(other, sessions.getSession(viewer).getTarget());
        assertTrue(sessions.hasSession(viewer) && sessions.isBeingViewed(other));
        // After this explicit teardown, other is no longer reported as being viewed.
        sessions.onSessionClosed(viewer);
        assertFalse(sessions.isBeingViewed(other));
    }
}
