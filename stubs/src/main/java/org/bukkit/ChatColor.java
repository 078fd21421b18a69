// Stand-in for the Bukkit API: see README.md.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

    public static String translateAlternateColorCodes(char code, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
