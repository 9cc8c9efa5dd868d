package org.bukkit.plugin;

import org.bukkit.event.Listener;

// Stand-in for Bukkit's PluginManager.
public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
