/*
 * Bukkit's scheduler has many more methods than this one.
 */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's BukkitScheduler.
public interface BukkitScheduler {

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
