/*
 * Shows one player's inventory or ender chest to another player in a separate inventory. Items
 * reach the view only through refresh, which open calls before opening it, so the view shows what
 * the source held at that moment until refresh is called again.
 */
package com.dratatia.gui;

import com.dratatia.DrataTia;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InvSeeGUI {

    private final Player viewer;
    private final Player target;
    private final Inventory source;
    private final Inventory inventory;

    public InvSeeGUI(DrataTia plugin, Player viewer, Player target, boolean enderChest) {
        this.viewer = viewer;
        this.target = target;
        this.source = enderChest ? target.getEnderChest() : target.getInventory();
        // Slots come in rows of nine: three rows for the ender chest, five for the player
        // inventory.
        this.inventory = Bukkit.createInventory(null, enderChest ? 27 : 45);
    }

    public void refresh() {
        // Copies one way only; nothing here writes the view back into source.
        inventory.setContents(source.getContents());
    }

    public void open() {
        refresh();
        viewer.openInventory(inventory);
    }

    public void forceClose() {
        viewer.closeInventory();
    }

    public Player getViewer() {
        return viewer;
    }

    public Player getTarget() {
        return target;
    }
}
