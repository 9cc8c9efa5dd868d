/*
 * Plugin entry point. On enable it writes the default config if absent, starts the per-minute time
 * drain, registers the command and listeners, copies config values into Globals and looks up a
 * Vault economy. Listeners and the task share state through the static fields in Globals and eco.
 */
package InTime.Utils;

import InTime.Command.InTimeCommand;
import InTime.Listener.onBlockBreak;
import InTime.Listener.onInteract;
import InTime.Listener.onJoin;
import InTime.Listener.onKill;
import InTime.Listener.onSignCreate;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class InTimeMain extends JavaPlugin {

    /**
     * Null when no economy provider is registered; onInteract checks this before selling.
     */
    public static Economy eco;
    BukkitRunnable br = new TimeRunnable();

    @Override
    public void onDisable() {
        System.out.println("[InTime] disabled.");
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // At 20 ticks a second, 20 * 60 is 1200 ticks, so the task first fires after one minute
        // and then every minute.
        br.runTaskTimer(this, 20 * 60, 20 * 60);
        // Also runs one pass at once, taking 60 seconds from everyone online. This comes before
        // setConfigValues, so that pass uses the Globals defaults.
        br.run();
        registerAll(getServer().getPluginManager());
        setConfigValues();
        if(!setupEconomy()){
            System.out.println("[InTime] NO ECONOMY PLUGIN FOUND!");
        }
        System.out.println("[InTime] enabled! 0.1");
    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            eco = economyProvider.getProvider();
        }

        return eco != null;
    }

    public void registerAll(PluginManager pm){
        getCommand("InTime").setExecutor(new InTimeCommand());
        pm.registerEvents(new onJoin(), this);
        pm.registerEvents(new onBlockBreak(), this);
        pm.registerEvents(new onKill(), this);
        pm.registerEvents(new onSignCreate(), this);
        pm.registerEvents(new onInteract(), this);
    }

    public void setConfigValues(){
        File f = new File("plugins/InTime", "config.yml");
        FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

        // Color codes written with '&' in the config become section-sign codes, so "&9" turns into
        // "§9".
        Globals.PREFIX = ChatColor.translateAlternateColorCodes('&', fc.getString("Values.PREFIX"));
        Globals.startTime = fc.getInt("Values.startTime");
        Globals.messagesEnabled = fc.getBoolean("Values.MessagesEnabled");
    }
}
