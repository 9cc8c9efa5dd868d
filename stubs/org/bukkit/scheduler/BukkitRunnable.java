package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's BukkitRunnable: hands itself to the server's scheduler.
public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period); }
}
