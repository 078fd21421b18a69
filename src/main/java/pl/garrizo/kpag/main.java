/*
 * Plugin entry point and holder of all shared state. onEnable first loads the configuration, then
 * registers the /kpag executor and the three listeners, each given this instance. loadCFG adds
 * default keys, writes any missing ones to kpag.yml and copies the values into public fields.
 * Reloading from the menu calls it again after ConfigManager has reloaded c.
 */
package pl.garrizo.kpag;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pl.garrizo.kpag.Commands.PAGCommand;
import pl.garrizo.kpag.Listeners.BlockListener;
import pl.garrizo.kpag.Listeners.InventoryListener;
import pl.garrizo.kpag.Listeners.PlayerListener;

public class main extends JavaPlugin {

        /**
         * Message texts with & colour codes, filled by loadCFG and joined as logo + separator +
         * message before colouring.
         */
        public String logo, separator, pme, pmd, pgse, pgsd, cfr;

        public int interval;

        File cfgFile = new File(getDataFolder() + "/kpag.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(cfgFile);
        public ConfigManager cm = new ConfigManager(this);
        /**
         * c and cf are the config and file the values are read from; reloadCFG points c at the
         * freshly loaded file.
         */
        public FileConfiguration c = cfg;
        public File cf = cfgFile;

        /**
         * UUIDs of players who opted in; held in memory only and empty after each enable.
         */
        public ArrayList<UUID> PAGEnabled = new ArrayList <> ();

        /**
         * Not read from the configuration, so it is false after every enable until an admin
         * switches it on in the menu.
         */
        public Boolean isPAGEnabled = false;

        public void onEnable() {

        // Runs before the executor and listeners are registered, so their fields are filled before
        // any event can read them.
        loadCFG();

        getCommand("kpag").setExecutor(new PAGCommand(this));
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new PlayerListener(this), this);
        pm.registerEvents(new BlockListener(this), this);
        pm.registerEvents(new InventoryListener(this), this);

        }

        public void loadCFG() {

        c.addDefault("general.interval", 4);

        c.addDefault("messages.logo", "&9KPAG ");
        c.addDefault("messages.separator", "&8&m-");

        c.addDefault("messages.pag-skill-disabled", "&7 Umiejetnosc generowania kamienia zostala &cwyl.");
        c.addDefault ("messages.pag-skill-enabled", "&7 Umiejetnosc generowania kamienia zostala &awl.");

        c.addDefault("messages.pag-global-skill-disabled", "&7 PAG zostal &cwylaczony&7.");
        c.addDefault ("messages.pag-global-skill-enabled", "&7 PAG zostal &awlaczony&7.");

        c.addDefault ("messages.pag-reloaded", "&7 PAG zostal przeladowany.");


        // With copyDefaults on, the save below writes every default key that is missing from the
        // file, so a new kpag.yml gets the full set.
        c.options().copyDefaults(true);
        cm.saveCFG(c,cf);

        // Values are copied into fields on enable and on each reload; the listeners and the menu
        // read these copies.
        interval = c.getInt("general.interval");

        logo = c.getString("messages.logo");
        separator = c.getString("messages.separator");
        pme = c.getString("messages.pag-skill-enabled");
        pmd = c.getString("messages.pag-skill-disabled");
        pgse = c.getString("messages.pag-global-skill-enabled");
        pgsd = c.getString("messages.pag-global-skill-disabled");
        cfr = c.getString("messages.pag-reloaded");
        }
}
