/*
 * Lets a player switch stone regeneration on or off for themself by right-clicking a block with a
 * diamond or iron pickaxe. It works only while the server-wide flag is on and the player has
 * kpag.pickaxe. The player's UUID is added to or removed from plugin.PAGEnabled, which
 * BlockListener checks on each stone break and the menu displays.
 */
package pl.garrizo.kpag.Listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import pl.garrizo.kpag.Methods.fixColors;
import pl.garrizo.kpag.main;

public class PlayerListener implements Listener {

    private main plugin;
    public PlayerListener(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPAGSwitch(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Action a = e.getAction();
        // While the server flag is off, right-clicks change nothing, so each player's choice stays
        // as it was.
        if (plugin.isPAGEnabled)
        {
            if(a.equals(Action.RIGHT_CLICK_BLOCK))
            {

                Boolean cdp = p.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND_PICKAXE);
                Boolean cip = p.getInventory().getItemInMainHand().getType().equals(Material.IRON_PICKAXE);
                if(cdp || cip)
                {
                    if (p.hasPermission("kpag.pickaxe"))
                    {
                        // The contains check keeps each UUID in the list at most once; the message
                        // (pmd or pme) is sent before the change and names the new state.
                        if (plugin.PAGEnabled.contains(p.getUniqueId()))
                        {
                            p.sendMessage(fixColors.fc(plugin.logo + plugin.separator + plugin.pmd));
                            plugin.PAGEnabled.remove(p.getUniqueId());
                        } else {
                            p.sendMessage(fixColors.fc(plugin.logo + plugin.separator + plugin.pme));
                            plugin.PAGEnabled.add(p.getUniqueId());
                        }
                    }
                }
            }
        }
    }
}
