// Stand-in for the Bukkit API: see README.md.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender {

    private final String name;
    private final Collection<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public Player(String name, Collection<String> permissions) {
        // The offline-mode ID for this name; online servers use the account's ID.
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only nodes given at join count; Bukkit also applies permission defaults and operator
        // status.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getTopInventory() {
        return open == null ? inventory : open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        Bukkit.getServer().print(name + " opens " + inventory);
    }

    public void closeInventory() {
        if (open != null) {
            Bukkit.getServer().print(name + " closes " + open.getName());
        }
        open = null;
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }
}
