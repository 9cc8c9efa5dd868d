package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's static access to the running server.
public final class Bukkit {

    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Replaces any earlier server, where Bukkit refuses a second call with an exception.
     */
    public static void setServer(Server s) { server = s; }

    public static Player getPlayer(String name) { return server.getPlayer(name); }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
