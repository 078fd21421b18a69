// Stand-in for the Bukkit API: see README.md.
package org.bukkit;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return new OfflinePlayer(id);
    }

    /**
     * The owner is ignored here; Bukkit keeps it as the holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
