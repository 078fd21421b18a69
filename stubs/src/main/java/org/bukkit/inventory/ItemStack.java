// Stand-in for the Bukkit API: see README.md.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(Material type, int amount) {
        // Amount ignored; Bukkit keeps it.
        this(type);
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        if (meta == null) {
            meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
        }
        // Same object each call; Bukkit returns a copy.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public String toString() {
        return meta == null ? type.toString() : type + " " + meta;
    }
}
