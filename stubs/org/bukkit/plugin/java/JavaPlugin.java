package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin: the base of a plugin's main class.
public abstract class JavaPlugin implements Plugin {

    private String name;

    public final void init(String name) { this.name = name; }

    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

    public void saveDefaultConfig() {
        File f = new File("plugins/" + name, "config.yml");
        if (!f.exists()) try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            f.getParentFile().mkdirs();
            Files.copy(in, f.toPath());
        } catch (IOException e) {
            // Bukkit's saveDefaultConfig logs a failed copy and carries on; here it throws to the
            // caller.
            throw new UncheckedIOException(e);
        }
    }
}
