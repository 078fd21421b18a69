// Stand-in for the Bukkit API: see README.md.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

    private final File dataFolder = Bukkit.getServer().getDataFolder();
    private FileConfiguration config;

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public void reloadConfig() {
        // Bukkit also sets the jar's config.yml as defaults here.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public Command getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    public void onEnable() {
    }
}
