/*
 * Demo: enables the plugin, gives a target 16 bread, opens a viewer session, prints slot 0 of the
 * view, then disables.
 */
package com.dratatia;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example {

    public static void main(String[] args) {
        DrataTia plugin = new DrataTia();
        plugin.onEnable();
        Player viewer = new Player();
        Player target = new Player();
        target.getInventory().setContents(new ItemStack[] {new ItemStack("BREAD", 16)});
        plugin.getSessionManager().openSession(viewer, target, false);
        System.out.println(viewer.getOpenInventory().getContents()[0]);
        plugin.onDisable();
    }
}
