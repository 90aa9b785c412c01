// Stand-in for the Bukkit API and a Minecraft server, not the real ones: it loads one plug-in from its
// plugin.yml, then reads console lines from standard input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
    private final CommandSender console = () -> "CONSOLE";
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private JavaPlugin plugin;

    public Server() {
        world.getEntities().add(player);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer() {
        return player;
    }

    /** Loads the plug-in jar or classes folder through its plugin.yml and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // plugin.yml must declare commands here, because the map is used without a null check;
        // Bukkit accepts a plug-in that declares none.
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            // Aliases and permissions in plugin.yml are not registered, unlike in Bukkit.
            commands.put(entry.getKey().toLowerCase(), new Command((String) entry.getValue().get("usage")));
        }
        // Only main and commands are read from plugin.yml, where Bukkit also requires name and
        // version, and onEnable follows without the onLoad call that Bukkit makes first.
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    /** One console line: "/label args" is typed by Steve, a server word is run, anything else is typed at the console. */
    public void handle(String line) {
        String typed = line.trim();
        String[] words = typed.split(" +");
        if (typed.startsWith("/")) {
            dispatch(player, typed.substring(1));
        } else if (words[0].equals("spawn")) {
            Location at = location(words, 2);
            world.getEntities().add(words[1].equals("zombie") ? new LivingEntity("zombie", at) : new Entity("item", at));
        } else if (words[0].equals("throw")) {
            boolean golem = words[1].equals("golem");
            Location at = location(words, golem ? 2 : 1);
            LivingEntity shooter = golem ? new LivingEntity("snow golem", at) : player;
            pluginManager.callEvent(new ProjectileHitEvent(new Snowball(at, shooter)));
        } else if (words[0].equals("inv")) {
            ItemStack[] slots = player.getInventory().getContents();
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] != null) {
                    System.out.println("slot " + slot + ": " + slots[slot]);
                }
            }
        } else {
            dispatch(console, typed);
        }
    }

    private Location location(String[] words, int from) {
        return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
                Double.parseDouble(words[from + 2]));
    }

    private void dispatch(CommandSender sender, String typed) {
        String[] words = typed.split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            System.out.println("Unknown command");
        } else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }
}
