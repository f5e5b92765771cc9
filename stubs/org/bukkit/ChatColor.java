// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three of Bukkit's colour constants.
     */
    RED, GRAY, GREEN;

    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char code, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text);
    }
}
