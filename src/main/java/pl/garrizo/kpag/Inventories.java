/*
 * Holds the one 9-slot menu, created on class load.
 */
package pl.garrizo.kpag;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class Inventories {

    public static Inventory kpag = Bukkit.createInventory(null,9,"KPAG Statistics");
}
