/*
 * Loads and saves the kpag.yml configuration for the plugin, writing straight into main's cfgFile,
 * cfg and c fields. reloadCFG rebuilds the file path if it is null, reads the file from disk, then
 * attaches the kpag.yml bundled in the jar as defaults. saveCFG writes a configuration to a file
 * and only prints the stack trace on an IOException.
 */
package pl.garrizo.kpag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    private main plugin;
    ConfigManager(main plugin) {
        this.plugin = plugin;
    }

    public void saveCFG(FileConfiguration ymlConfig, File ymlFile) {
        try {
            ymlConfig.save(ymlFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void reloadCFG() {
        if (plugin.cfgFile == null)
        {
            plugin.cfgFile = new File(plugin.getDataFolder(), "kpag.yml");
        }
        plugin.c = plugin.cfg = YamlConfiguration.loadConfiguration(plugin.cfgFile);
        InputStream defConfigStream = plugin.getResource("kpag.yml");
        if (defConfigStream != null)
        {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8));
            // cfg and c are the same object here, so keys missing from the disk file fall back to
            // the bundled values when loadCFG reads c.
            plugin.cfg.setDefaults(defConfig);
        }
    }
}
