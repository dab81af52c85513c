// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * The type is a plain string here, whereas Bukkit uses a Material.
 */
public record ItemStack(String type, int amount) {
}
