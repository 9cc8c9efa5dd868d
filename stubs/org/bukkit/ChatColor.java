package org.bukkit;

// Stand-in for Bukkit's ChatColor: only the translation of & colour codes.
public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote("" + alt) + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
