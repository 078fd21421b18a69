// Stand-in for a Minecraft server and for the Bukkit API's Server (see README.md): it loads one
// plugin as a server does, then takes each typed line as what a player or the console does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Material> world = new HashMap<>();
    private File dataFolder;

    public Server(PrintStream out) {
        this.out = out;
        console = message -> print("[console] " + message);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        dataFolder = new File("plugins", (String) description.get("name"));
        // The data folder is created here at load; in Bukkit it may not exist yet.
        dataFolder.mkdirs();
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
            commands.put(command.getKey(), new Command(command.getKey(), command.getValue().get("usage")));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        // Only onEnable runs here; a real server calls onLoad before it.
        plugin.onEnable();
        return plugin;
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].startsWith("/")) {
                dispatchCommand(console, line.trim().substring(1));
            } else if (words[0].equals("join")) {
                players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
            } else if (words[0].equals("set")) {
                block(words, 1).setType(Material.valueOf(words[4]));
            } else if (words[0].equals("wait")) {
                scheduler.tick(Integer.parseInt(words[1]));
            } else {
                act(words);
            }
        } catch (Exception e) {
            print("error: " + e);
        }
    }

    private void act(String[] words) throws ReflectiveOperationException {
        Player player = players.get(words[0]);
        if (player == null) {
            throw new IllegalArgumentException("no player " + words[0]);
        }
        if (words[1].startsWith("/")) {
            player.performCommand(String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
        } else if (words[1].equals("hold")) {
            player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2])));
        } else if (words[1].equals("rightclick")) {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
        } else if (words[1].equals("break")) {
            Block block = block(words, 2);
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                block.setType(Material.AIR);
            }
        } else if (words[1].equals("click")) {
            InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(words[2]));
            ItemStack item = event.getCurrentItem();
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                event.getClickedInventory().setItem(event.getSlot(), null);
            }
            print(words[0] + " click " + words[2] + ": " + (event.isCancelled() ? "cancelled" : "took " + item));
        } else {
            throw new IllegalArgumentException("no such action " + words[1]);
        }
    }

    private Block block(String[] words, int at) {
        return new Block(world, Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }

    public void print(String line) {
        out.println(line);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
