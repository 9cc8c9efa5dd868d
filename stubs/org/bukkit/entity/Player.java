/*
 * Bukkit's Player declares far more methods.
 */
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

// Stand-in for Bukkit's Player.
public interface Player extends LivingEntity, CommandSender, OfflinePlayer {

    String getName();

    void kickPlayer(String message);
}
