package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YamlConfiguration: a missing file is an empty configuration.
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        if (file.exists()) try (Reader r = Files.newBufferedReader(file.toPath())) {
            // A top level that is not a mapping throws, where Bukkit logs it and returns an empty
            // configuration.
            Map<String, Object> m = new Yaml().load(r);
            if (m != null) c.root = m;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return c;
    }
}
