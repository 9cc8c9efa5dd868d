/*
 * Looks up how many seconds a block type or mob type is worth. The values come from config.yml
 * keys of the form TimeValues.<type>, read from disk for each new instance.
 */
package InTime.Handler;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;

public class TimeHandler {

    private File f;
    private FileConfiguration fc;

    public TimeHandler(){
        f = new File("plugins/InTime", "config.yml");
        fc = YamlConfiguration.loadConfiguration(f);
    }

    public int getOreTime(Material m){
        return fc.getInt("TimeValues." + m.toString());
    }

    public boolean isOreSet(Material m){
        if(fc.isSet("TimeValues." + m.toString())){
            return true;
        }
        return false;
    }

    /**
     * Unlike blocks, mobs have no set check here, so an unlisted mob yields 0.
     */
    public int getMobTime(EntityType e){
        return fc.getInt("TimeValues." + e.toString());
    }
}
