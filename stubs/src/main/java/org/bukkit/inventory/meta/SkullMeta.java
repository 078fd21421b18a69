// Stand-in for the Bukkit API: see README.md.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

    private OfflinePlayer owner;

    /**
     * Bukkit's returns boolean; this returns void.
     */
    public void setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
    }

    public String toString() {
        return super.toString() + " owner " + (owner == null ? null : owner.getUniqueId());
    }
}
