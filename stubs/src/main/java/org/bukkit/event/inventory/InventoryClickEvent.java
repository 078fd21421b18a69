// Stand-in for the Bukkit API: see README.md.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final Inventory inventory;
    private final Inventory clickedInventory;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        inventory = whoClicked.getTopInventory();
        boolean top = rawSlot < inventory.getSize();
        clickedInventory = top ? inventory : whoClicked.getInventory();
        // Plain subtraction here; Bukkit maps the player inventory's raw slots so hotbar slots 0–8
        // come last.
        slot = top ? rawSlot : rawSlot - inventory.getSize();
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }
}
