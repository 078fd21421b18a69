/*
 * Converts '&' colour codes in text to Minecraft's section-sign form.
 */
package pl.garrizo.kpag.Methods;

import org.bukkit.ChatColor;

public class fixColors {

    public static String fc(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
