// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {

    private ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }

    public ItemStack[] getContents() { return contents.clone(); }

    /**
     * Extra items are cut off; Bukkit throws instead.
     */
    public void setContents(ItemStack[] items) { contents = java.util.Arrays.copyOf(items, contents.length); }
}
