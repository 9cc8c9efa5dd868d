/*
 * Stores each player's remaining seconds under Player.Time in plugins/InTime/<name>.yml, and keeps
 * all registered names in the Player.All list of config.yml. Each instance loads its file once
 * when it is built, and every setter writes the value and saves at once. Callers therefore build a
 * fresh handler per event rather than keeping one.
 */
package InTime.Handler;

import InTime.Utils.Globals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerHandler {

    private String player;
    private File f;
    private FileConfiguration fc;

    public PlayerHandler(Player p){
        player = p.getName();
        f = new File("plugins/InTime", player + ".yml");
        fc = YamlConfiguration.loadConfiguration(f);
    }

    /**
     * Leaves the file fields null, so only getAllPlayers works on an instance built this way.
     */
    public PlayerHandler(){

    }

    public PlayerHandler(String s){
        player = s;
        f = new File("plugins/InTime", player + ".yml");
        fc = YamlConfiguration.loadConfiguration(f);
    }

    public int getTimeLeft(){
        // A missing key reads as 0, which callers treat as no time left.
        return fc.getInt("Player.Time");
    }

    public boolean isNew(){
        // A player counts as new only while their file does not exist; iniz creates it.
        if(f.exists()){
            return false;
        }
        return true;
    }

    public List<String> getAllPlayers(){
        File f = new File("plugins/InTime", "config.yml");
        FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

        return fc.getStringList("Player.All");
    }

    /**
     * Registers a first-time player: creates the file, stores Globals.startTime, then appends the
     * name to Player.All and saves config.yml.
     */
    public void iniz(){
        File ff = new File("plugins/InTime", "config.yml");
        FileConfiguration fcc = YamlConfiguration.loadConfiguration(ff);
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setTime(Globals.startTime);

        if(!fcc.isSet("Player.All")) {
            List<String> all = new ArrayList<String>();
            all.add(player);
            fcc.set("Player.All", all);
        }else{
            List<String> all = fcc.getStringList("Player.All");
            all.add(player);
            fcc.set("Player.All", all);
        }

        try {
            fcc.save(ff);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public void setTime(int i){
        fc.set("Player.Time", i);

        try {
            fc.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addTime(int i){
        // Adds to the value loaded at construction, so 300 plus 50 stores 350.
        fc.set("Player.Time", getTimeLeft() + i );

        try {
            fc.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void subtractTime(int i){
        fc.set("Player.Time", getTimeLeft() - i );

        try {
            fc.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getName(){
        return player;
    }
}
