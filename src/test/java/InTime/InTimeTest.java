/*
 * Drives the InTime plugin end to end through StandInServer: each test feeds lines such as join,
 * cmd, break, kill, sign, click, pay and wait, then checks the printed output or the YAML files
 * under plugins/InTime. run captures everything printed from enabling to disabling. clean empties
 * that folder and clears InTimeMain.eco before each test, so a test that needs earlier state
 * builds it with a first run.
 */
package InTime;

import static org.junit.jupiter.api.Assertions.*;

import InTime.Utils.InTimeMain;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Stream;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.*;

class InTimeTest {

    @BeforeEach
    void clean() {
        // The static field outlives a server run, so it is reset here rather than kept from the
        // previous test.
        InTimeMain.eco = null;
        File[] files = new File("plugins/InTime").listFiles();
        // listFiles gives null while the folder does not exist yet.
        if (files != null) for (File f : files) f.delete();
    }

    /**
     * economy decides whether the server offers itself as the Vault economy; finally restores
     * System.out even when the run throws.
     */
    static String run(boolean economy, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            new StandInServer(economy).run(Stream.of(lines));
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    static String run(String... lines) throws Exception { return run(true, lines); }

    static String file(String name) throws Exception { return new String(Files.readAllBytes(Paths.get("plugins/InTime", name)), "UTF-8"); }

    static void config(String from, String to) throws Exception {
        // One empty run copies the default config.yml to disk; the next run keeps the edited copy,
        // since saveDefaultConfig only copies a missing file.
        run();
        Files.write(Paths.get("plugins/InTime/config.yml"), file("config.yml").replace(from, to).getBytes("UTF-8"));
    }

    static void assertHas(String out, String... expected) {
        for (String e : expected) assertTrue(out.contains(e), out);
    }

    @Test
    void enableSavesConfigAndFindsEconomy() throws Exception {
        String out = run();
        assertHas(out, "[InTime] enabled! 0.1");
        assertFalse(out.contains("NO ECONOMY"));
        assertHas(file("config.yml"), "DIAMOND_ORE");
    }

    @Test
    void playerAsksForTimeLeft() throws Exception {
        assertHas(run("join Steve", "cmd Steve InTime"), "[Steve] §9[InTime] §7You have got §6500 §7time left.");
    }

    @Test
    void setTellsSecondsAndMinutesButNeedsNumber() throws Exception {
        // Missing arguments must not make the executor throw, which would print an internal error
        // line.
        assertFalse(run("cmd console InTime set", "cmd console InTime set Bob 5", "cmd console InTime addAll").contains("error"));
        // abc is no number, so Steve keeps 500; 100 seconds shows (1m) as 100 / 60 = 1, and 30
        // seconds shows no minute part.
        assertHas(run("join Steve", "cmd console InTime set Steve abc", "cmd Steve InTime", "cmd console InTime set Steve 100", "cmd console InTime set Steve 30"),
                "§6500 §7time left", "The Player Steve has now 100 seconds. (1m)", "The Player Steve has now 30 seconds.\n");
    }

    @Test
    void version() throws Exception {
        assertHas(run("cmd console InTime version"), "Plugin Version §60.1");
    }

    @Test
    void addAllReachesOfflinePlayers() throws Exception {
        run("join Alex");
        // The first run only lists Alex; addAll runs while he is offline, and on joining he has
        // 500 + 30 = 530.
        assertHas(run("cmd console InTime addAll 30", "join Alex"), "Everyone got 30 seconds.", "[Alex] §9[InTime] §7You have 530 seconds left.");
    }

    @Test
    void otherWordShowsHelp() throws Exception {
        assertHas(run("cmd console InTime hello"), "/§9InTime §6set §a<Player> <Amount>", "/§9InTime §6version", "/§9InTime §6addAll §a<Amount>");
    }

    @Test
    void newPlayerGetsStartTimeAndIsListed() throws Exception {
        run("join Steve", "join Alex");
        assertHas(file("Steve.yml"), "Time: 500");
        assertHas(file("config.yml"), "All:\n  - Steve\n  - Alex");
    }

    @Test
    void joinKicksPlayerWithoutTimeButNotOp() throws Exception {
        // Each join line sets the op flag afresh, so Alex rejoins as op.
        String out = run("join Steve", "join Alex op", "cmd console InTime set Steve 0", "cmd console InTime set Alex 0", "join Steve", "join Alex op");
        assertHas(out, "Steve was kicked: §9[InTime] §7You need more Time to play!");
        assertFalse(out.contains("Alex was kicked"));
    }

    @Test
    void miningAddsOreTime() throws Exception {
        // 560 = 500 + 60, the reward expected for DIAMOND_ORE.
        assertHas(run("join Steve", "break Steve DIAMOND_ORE", "cmd Steve InTime"), "§6560 §7time left");
    }

    @Test
    void killingAddsMobTime() throws Exception {
        assertHas(run("join Steve", "kill Steve ZOMBIE", "cmd Steve InTime"), "§6510 §7time left");
    }

    @Test
    void blockOrMobWithoutEntryAddsNothing() throws Exception {
        config("ZOMBIE: 10", "");
        assertHas(run("join Steve", "break Steve WALL_SIGN", "kill Steve ZOMBIE", "cmd Steve InTime"), "§6500 §7time left");
    }

    @Test
    void signIsCreated() throws Exception {
        // The click reads the last sign written, which is Alex's; since Alex is not op, he must
        // get no message.
        String out = run("join Steve op", "sign Steve [InTime] 120 5", "join Alex", "pay Alex 9", "sign Alex [InTime] 99 1", "click Alex");
        assertHas(out, "[Steve] §9[InTime] §7You have created a §6InTime §7Sign!");
        assertFalse(out.contains("[Alex]"), out);
    }

    @Test
    void signBuysTime() throws Exception {
        // 10 - 4.5 leaves 5.5, and 500 + 120 = 620.
        assertHas(run("join Steve op", "sign Steve [InTime] 120 4.5", "pay Steve 10", "click Steve", "cmd Steve InTime"),
                "You bought §6120 §7seconds.", "You have §65.5 §7left.", "§6620 §7time left");
    }

    @Test
    void signWithoutNumbersIsLeftAndBuysNothing() throws Exception {
        String out = run("join Steve op", "pay Steve 10", "sign Steve [InTime] abc 5", "click Steve", "sign Steve [InTime] 120 x", "click Steve");
        assertFalse(out.contains("[Steve]"), out);
    }

    @Test
    void signNeedsBalanceAbovePrice() throws Exception {
        // A balance of 5 cannot buy at price 5, so it must be strictly above the price; the 4 sign
        // then leaves 5 - 4 = 1.0.
        assertHas(run("join Steve op", "pay Steve 5", "sign Steve [InTime] 120 5", "click Steve", "sign Steve [InTime] 60 4", "click Steve"),
                "You dont have enough money!", "You bought §660 §7seconds.", "You have §61.0 §7left.");
    }

    @Test
    void minuteTakesTimeAndTellsIt() throws Exception {
        // wait 1 runs 1200 ticks: 500 - 60 = 440 seconds, shown as 440 / 60 = 7 whole minutes.
        assertHas(run("join Steve", "wait 1"), "[Steve] §9[InTime] §7You have§6 7 §7minutes left. (440s)");
    }

    @Test
    void minuteKicksPlayerAtZeroButNotOp() throws Exception {
        // Both reach 0 after the minute; only the non-op Steve is kicked.
        String out = run("join Steve", "join Alex op", "cmd console InTime set Steve 60", "cmd console InTime set Alex 60", "wait 1");
        assertHas(out, "Steve was kicked: §9[InTime] §7You dont have enough Time for that.", "[Alex] §9[InTime] §7You have§60 §7seconds left.");
        assertFalse(out.contains("Alex was kicked"));
    }

    @Test
    void minuteMessagesCanBeDisabled() throws Exception {
        config("MessagesEnabled: true", "MessagesEnabled: false");
        assertFalse(run("join Steve", "wait 1").contains("left"));
    }

    @Test
    void disable() throws Exception {
        assertTrue(run().endsWith("[InTime] disabled.\n"));
    }

    @Test
    void worksWithoutEconomy() throws Exception {
        assertHas(run(false, "join Steve", "cmd Steve InTime"), "[InTime] NO ECONOMY PLUGIN FOUND!", "§6500 §7time left", "[InTime] enabled! 0.1");
    }
}
