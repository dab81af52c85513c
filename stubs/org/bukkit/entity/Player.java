// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.Inventory;

public class Player {

    private final UUID uniqueId = UUID.randomUUID();
    private final Inventory inventory = new Inventory(41);
    private final Inventory enderChest = new Inventory(27);
    private Inventory openInventory;

    public UUID getUniqueId() { return uniqueId; }

    public Inventory getInventory() { return inventory; }

    public Inventory getEnderChest() { return enderChest; }

    public void openInventory(Inventory inventory) { openInventory = inventory; }

    /**
     * This leaves null; Bukkit's getOpenInventory returns a view, never null.
     */
    public void closeInventory() { openInventory = null; }

    public Inventory getOpenInventory() { return openInventory; }
}
