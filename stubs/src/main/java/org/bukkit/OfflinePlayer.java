// Stand-in for the Bukkit API: see README.md.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {

    private final UUID id;

    public OfflinePlayer(UUID id) {
        this.id = id;
    }

    public UUID getUniqueId() {
        return id;
    }
}
