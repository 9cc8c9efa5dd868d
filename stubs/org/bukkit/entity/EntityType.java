package org.bukkit.entity;

// Stand-in for Bukkit's EntityType: the mobs of config.yml.
public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, SPIDER
}
