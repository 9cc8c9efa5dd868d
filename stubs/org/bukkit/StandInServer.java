package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Minecraft server with an economy plugin: loads the plugin from plugin.yml and plays console lines.
public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler, Economy {

    private final boolean economy;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Person> players = new LinkedHashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private String[] sign;
    private long tick;

    public StandInServer(boolean economy) { this.economy = economy; }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        new StandInServer(true).run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")).lines());
    }

    public void run(Stream<String> lines) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put(name.toString().toLowerCase(), new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init((String) yml.get("name"));
        plugin.onEnable();
        lines.forEach(l -> {
            try {
                line(l);
            } catch (RuntimeException e) {
                System.out.println("Bad line: " + e);
            }
        });
        plugin.onDisable();
    }

    private void line(String line) {
        String[] w = line.trim().split(" +");
        if (w[0].equals("wait")) {
            for (long end = tick + 1200 * Long.parseLong(w[1]); tick < end; ) {
                tick++;
                for (Task t : tasks) if (tick >= t.next) { t.next += t.period; t.task.run(); }
            }
            return;
        }
        Person p = players.computeIfAbsent(w[1], Person::new);
        switch (w[0]) {
            case "join": p.online = true; p.op = w.length > 2 && w[2].equals("op"); call(new PlayerJoinEvent(p)); break;
            case "cmd":
                PluginCommand c = getPluginCommand(w[2]);
                try {
                    c.getExecutor().onCommand(w[1].equals("console") ? new Console() : p, c, w[2], Arrays.copyOfRange(w, 3, w.length));
                } catch (RuntimeException e) {
                    System.out.println("An internal error occurred: " + e);
                }
                break;
            case "break": call(new BlockBreakEvent(block(Material.valueOf(w[2]), null), p)); break;
            case "kill": call(new EntityDeathEvent(() -> p, EntityType.valueOf(w[2]))); break;
            case "sign":
                String[] l = {"", "", "", ""};
                System.arraycopy(w, 2, l, 0, Math.min(4, w.length - 2));
                call(new SignChangeEvent(p, l));
                sign = l;
                break;
            case "click": call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(Material.SIGN_POST, (Sign) i -> sign[i]))); break;
            case "pay": p.balance += Double.parseDouble(w[2]); break;
            default: throw new IllegalArgumentException(w[0]);
        }
    }

    private void call(Object event) { handlers.forEach(h -> h.accept(event)); }

    private static Block block(Material type, BlockState state) {
        return new Block() {
            public Material getType() { return type; }
            public BlockState getState() { return state; }
        };
    }

    /**
     * Needs the exact, case-sensitive name of an online player, where Bukkit's server also matches
     * a case-insensitive name prefix.
     */
    public Player getPlayer(String name) { Person p = players.get(name); return p != null && p.online ? p : null; }

    public Collection<? extends Player> getOnlinePlayers() { return players.values().stream().filter(p -> p.online).collect(Collectors.toList()); }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    public PluginManager getPluginManager() { return this; }

    public ServicesManager getServicesManager() { return this; }

    public BukkitScheduler getScheduler() { return this; }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public @EventHandler methods are found, they run in registration order without
        // priority, and an exception stops later handlers; Bukkit also takes non-public ones,
        // orders them by priority and logs a handler's exception.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(e -> {
            if (m.getParameterTypes()[0].isInstance(e)) try {
                m.invoke(listener, e);
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException(x.getCause());
            }
        });
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return economy && service == Economy.class ? new RegisteredServiceProvider<>(service.cast(this)) : null; }

    /**
     * The task only runs while a wait line advances the tick count, not in real time as on a
     * Bukkit server.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { Task t = new Task(task, tick + delay, period); tasks.add(t); return t; }

    public double getBalance(OfflinePlayer player) { return ((Person) player).balance; }

    /**
     * Subtracts any amount with no balance check and returns an empty response, whereas Vault's
     * EconomyResponse carries the amount, the new balance and whether it succeeded.
     */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) { ((Person) player).balance -= amount; return new EconomyResponse(); }

    private static class Task implements BukkitTask {
        final Runnable task;
        final long period;
        long next;
        Task(Runnable task, long next, long period) { this.task = task; this.next = next; this.period = period; }
    }

    private static class Console implements CommandSender {
        public void sendMessage(String message) { System.out.println(message); }
        public boolean hasPermission(String name) { return true; }
    }

    private static class Person implements Player {
        final String name;
        boolean online, op;
        double balance;
        Person(String name) { this.name = name; }
        public String getName() { return name; }
        public Player getKiller() { return null; }
        public void sendMessage(String message) { if (online) System.out.println("[" + name + "] " + message); }
        public boolean hasPermission(String perm) { return op; }
        public void kickPlayer(String message) { online = false; System.out.println(name + " was kicked: " + message); }
    }
}
