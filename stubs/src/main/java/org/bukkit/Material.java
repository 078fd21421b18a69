// Stand-in for the Bukkit API: see README.md.
package org.bukkit;

public enum Material {
    AIR, STONE, CLOCK, COMMAND_BLOCK, DIAMOND_PICKAXE, IRON_PICKAXE, GREEN_CONCRETE, RED_CONCRETE, PLAYER_HEAD
}
