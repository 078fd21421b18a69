// Stand-in for the Bukkit API: see README.md.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {

    private final Map<String, Material> world;
    private final String at;

    public Block(Map<String, Material> world, int x, int y, int z) {
        this.world = world;
        at = x + " " + y + " " + z;
    }

    public Material getType() {
        // Any block never set reads as STONE here.
        return world.getOrDefault(at, Material.STONE);
    }

    public void setType(Material type) {
        world.put(at, type);
        Bukkit.getServer().print("block " + at + " " + type);
    }
}
