/*
 * Builds the status menu for /kpag in the one shared Inventories.kpag inventory and opens it for
 * the player who ran the command. Each call rewrites slots 0, 3, 4, 5 and 8 from the plugin's
 * current fields: interval, the per-player PAGEnabled list and the server-wide isPAGEnabled flag.
 * Slots 0 and 8 get admin-only buttons, and InventoryListener acts on clicks by item material, so
 * COMMAND_BLOCK means reload and either concrete colour means toggle. After a toggle,
 * InventoryListener runs /kpag again so the menu is rebuilt with the new state.
 */
package pl.garrizo.kpag.Commands;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import pl.garrizo.kpag.Inventories;
import pl.garrizo.kpag.Methods.fixColors;
import pl.garrizo.kpag.main;

public class PAGCommand implements CommandExecutor {

    private main plugin;
    public PAGCommand(main plugin) {
        this.plugin = plugin;
    }

    /**
     * Always returns true, so Bukkit never prints the command's usage text, and senders that are
     * not players get no reply at all.
     */
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {

        if(cmd.getName().equalsIgnoreCase("kpag")) {
            if (s instanceof Player)
            {
                Player p = (Player) s;
                // Admins get the reload button in slot 0; InventoryListener matches it by its
                // COMMAND_BLOCK type rather than by slot.
                if (p.hasPermission("kpag.admin")) {
                    ItemStack pagreload = new ItemStack(Material.COMMAND_BLOCK, 1);
                    ItemMeta pagreloadmeta = pagreload.getItemMeta();
                    pagreloadmeta.setDisplayName(fixColors.fc("&6&lPAG Reload &c(admin only)"));
                    ArrayList<String> pagreloadlore = new ArrayList<String>();
                    pagreloadlore.add(fixColors.fc("&7Click to &ereload &7config file."));
                    pagreloadmeta.setLore(pagreloadlore);
                    pagreload.setItemMeta(pagreloadmeta);
                    Inventories.kpag.setItem(0,pagreload);
                } else {
                    // The inventory is static and shared, so this slot must be cleared for
                    // non-admins, or a button left by an earlier admin's opening would still show.
                    Inventories.kpag.setItem(0,new ItemStack(Material.AIR));
                }

                ItemStack devhead = new ItemStack(Material.PLAYER_HEAD);
                SkullMeta devheadmeta = (SkullMeta) devhead.getItemMeta();
                devheadmeta.setOwningPlayer(Bukkit.getOfflinePlayer(UUID.fromString("00000000-0000-4000-8000-000000000001")));
                devheadmeta.setDisplayName(fixColors.fc("&8&m--&6 Author &8&m--"));
                ArrayList<String> devheadlore = new ArrayList<String>();
                devheadlore.add(fixColors.fc("&7Plugin was fully developed by &ePluginDev&7."));
                devheadmeta.setLore(devheadlore);
                devhead.setItemMeta(devheadmeta);
                Inventories.kpag.setItem(3,devhead);

                ItemStack timer = new ItemStack(Material.CLOCK, 1);
                ItemMeta timermeta = timer.getItemMeta();
                timermeta.setDisplayName(fixColors.fc("&8&m--&6 Time interval &8&m--"));
                ArrayList<String> timerlore = new ArrayList<String>();
                // The raw config number is shown; BlockListener multiplies it by 20, so the
                // default 4 becomes an 80-tick delay.
                timerlore.add(fixColors.fc("&7Time interval between generating next stone is &e" + plugin.interval + "&7."));
                timermeta.setLore(timerlore);
                timer.setItemMeta(timermeta);
                Inventories.kpag.setItem(4,timer);

                ItemStack pagstate = new ItemStack(Material.DIAMOND_PICKAXE, 1);
                ItemMeta pagstatemeta = pagstate.getItemMeta();
                pagstatemeta.setDisplayName(fixColors.fc("&8&m--&6 PAG State &8&m--"));
                ArrayList<String> pagstatelore = new ArrayList<String>();
                // Per-player opt-in, toggled by right-clicking with a pickaxe in PlayerListener.
                if (plugin.PAGEnabled.contains(p.getUniqueId()))
                {
                    pagstatelore.add(fixColors.fc("&7Is PAG enabled for you?: &ayes"));
                } else {
                    pagstatelore.add(fixColors.fc("&7Is PAG enabled for you?: &cno"));
                }
                // Both PlayerListener and BlockListener need this permission; without it the
                // opt-in above has no effect.
                if (p.hasPermission("kpag.pickaxe"))
                {
                    pagstatelore.add(fixColors.fc("&7Do you have pag permission's?: &ayes"));
                } else {
                    pagstatelore.add(fixColors.fc("&7Do you have pag permission's?: &cno"));
                }
                // Server-wide flag, switched by the concrete button in slot 8 and false after each
                // enable.
                if (plugin.isPAGEnabled)
                {
                    pagstatelore.add(fixColors.fc("&7Is PAG enabled for server?: &ayes"));
                } else {
                    pagstatelore.add(fixColors.fc("&7Is PAG enabled for server?: &cno"));
                }
                pagstatemeta.setLore(pagstatelore);
                pagstate.setItemMeta(pagstatemeta);
                Inventories.kpag.setItem(5,pagstate);

                // Green concrete means on and red means off; InventoryListener toggles on either
                // colour and then reopens this menu, so the colour follows the new state.
                if (p.hasPermission("kpag.admin")) {
                    ArrayList<String> pagswitchlore = new ArrayList<String>();
                    if (plugin.isPAGEnabled)
                    {
                        ItemStack pagswitch = new ItemStack(Material.GREEN_CONCRETE);
                        ItemMeta pagswitchmeta = pagswitch.getItemMeta();
                        pagswitchmeta.setDisplayName(fixColors.fc("&6&lPAG Switch &c(admin only)"));
                        pagswitchlore.add(fixColors.fc("&7Click to switch PAG state."));
                        pagswitchlore.add(fixColors.fc("&7Currently: &aon"));
                        pagswitchmeta.setLore(pagswitchlore);
                        pagswitch.setItemMeta(pagswitchmeta);
                        Inventories.kpag.setItem(8, pagswitch);
                    } else {
                        ItemStack pagswitch = new ItemStack(Material.RED_CONCRETE);
                        ItemMeta pagswitchmeta = pagswitch.getItemMeta();
                        pagswitchmeta.setDisplayName(fixColors.fc("&6&lPAG Switch &c(admin only)"));
                        pagswitchlore.add(fixColors.fc("&7Click to switch PAG state."));
                        pagswitchlore.add(fixColors.fc("&7Currently: &coff"));
                        pagswitchmeta.setLore(pagswitchlore);
                        pagswitch.setItemMeta(pagswitchmeta);
                        Inventories.kpag.setItem(8, pagswitch);
                    }
                } else {
                    // Cleared for the same reason as slot 0, since the shared inventory keeps the
                    // last admin's switch otherwise.
                    Inventories.kpag.setItem(8,new ItemStack(Material.AIR));
                }
                // InventoryListener recognises this inventory by its title and cancels every click
                // in it.
                p.openInventory(Inventories.kpag);
            }
        }
        return true;
    }
}
