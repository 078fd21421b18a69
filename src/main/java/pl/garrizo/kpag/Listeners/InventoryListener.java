/*
 * Handles clicks in the KPAG menu, which it recognises by title. Every click there is cancelled so
 * items cannot be taken. Only an admin clicking in the menu itself triggers an action, chosen by
 * the clicked item's material. Concrete flips the server-wide flag and reruns /kpag to redraw the
 * menu. A command block reloads the configuration.
 */
package pl.garrizo.kpag.Listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pl.garrizo.kpag.Inventories;
import pl.garrizo.kpag.Methods.fixColors;
import pl.garrizo.kpag.main;

public class InventoryListener implements Listener {

    private main plugin;
    public InventoryListener(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onInventoryUse(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        Inventory inv = e.getInventory();
        ItemStack c = e.getCurrentItem();
        // Empty slots give a null item, so there is nothing to act on.
        if (c == null) return;
        Material ct = c.getType();

        // Any inventory with the same title counts as the menu.
        if (inv.getName().equals(Inventories.kpag.getName()))
        {
            e.setCancelled(true);
            // Clicks in the player's own inventory below the menu stay cancelled but trigger
            // nothing; non-admins can only look.
            if (e.getClickedInventory() != inv || !p.hasPermission("kpag.admin")) return;
            if (ct.equals(Material.RED_CONCRETE) || ct.equals(Material.GREEN_CONCRETE))
            {
                if (plugin.isPAGEnabled)
                {
                    p.closeInventory();
                    p.sendMessage(fixColors.fc(plugin.logo + plugin.separator + plugin.pgsd));
                    plugin.isPAGEnabled = false;
                    // Reruns PAGCommand, which rebuilds slot 8 with the colour for the new flag
                    // value.
                    p.performCommand("kpag");
                } else {
                    p.closeInventory();
                    p.sendMessage(fixColors.fc(plugin.logo + plugin.separator + plugin.pgse));
                    plugin.isPAGEnabled = true;
                    p.performCommand("kpag");
                }
            }
            if (ct.equals(Material.COMMAND_BLOCK))
            {
                // Order matters: reloadCFG reloads kpag.yml into c, and loadCFG then copies the
                // values into fields, so the reload message sent below is already the new one.
                plugin.reloadConfig();
                p.closeInventory();
                plugin.cm.reloadCFG();
                plugin.loadCFG();
                p.sendMessage(fixColors.fc(plugin.logo + plugin.separator + plugin.cfr));

            }
        }
    }
}
