package pl.garrizo.kpag.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import pl.garrizo.kpag.main;

public class BlockListener implements Listener {

    private main plugin;
    public BlockListener(main plugin) {
        this.plugin = plugin;
    }

    /**
     * Regeneration needs all of these: the global switch on, stone broken, the kpag.pickaxe
     * permission, the player toggled on, and a diamond or iron pickaxe in the main hand.
     */
    @EventHandler
    public void onPlayerMine(BlockBreakEvent e) {
        Player p = e.getPlayer();
        Block b = e.getBlock();
        Material bt = b.getType();

        if (plugin.isPAGEnabled)
        {
            if(bt.equals(Material.STONE))
            {
                if (p.hasPermission("kpag.pickaxe") && plugin.PAGEnabled.contains(e.getPlayer().getUniqueId()))
                {
                    Boolean cdp = p.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND_PICKAXE);
                    Boolean cip = p.getInventory().getItemInMainHand().getType().equals(Material.IRON_PICKAXE);
                    // The task sets the block back to stone only if nothing was placed there by
                    // then; an interval of 4 gives 80 ticks.
                    if(cdp || cip)
                    {
                        // restore the mined stone after the configured interval (seconds -> ticks)
                        Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                            if (b.getType().equals(Material.AIR)) b.setType(bt);
                        }, plugin.interval * 20);
                    }
                }
            }
        }
    }
}
