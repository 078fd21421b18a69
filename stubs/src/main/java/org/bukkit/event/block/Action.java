// Stand-in for the Bukkit API: see README.md.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
