package org.bukkit;

// Stand-in for Bukkit 1.12's Material: the signs and the ores of config.yml.
public enum Material {
    SIGN, WALL_SIGN, SIGN_POST, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE
}
