// Stand-in for the Bukkit API: see README.md.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        // An empty slot gives a new AIR stack here; Bukkit gives null.
        return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot).getType() != Material.AIR) {
                text.append("\n  ").append(slot).append(' ').append(items[slot]);
            }
        }
        return text.toString();
    }
}
