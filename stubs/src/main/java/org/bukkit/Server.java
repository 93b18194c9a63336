// Stand-in for a Minecraft server with Vault, run from console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server loading;
    public final File folder;
    final boolean vault;
    public final Economy economy = new Economy();
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public PluginDescriptionFile description;
    JavaPlugin plugin;

    public Server(File folder, boolean vault) {
        this.folder = folder;
        this.vault = vault;
    }

    public Logger getLogger() { return Logger.getLogger("Server"); }
    /**
     * Both managers are the server itself here, unlike Bukkit's separate PluginManager and
     * ServicesManager.
     */
    public Server getPluginManager() { return this; }
    public Server getServicesManager() { return this; }
    /**
     * Hands back the economy object itself for Vault, where Bukkit returns a Plugin, and gives
     * null for every other name.
     */
    public Object getPlugin(String name) { return vault && name.equals("Vault") ? economy : null; }
    public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> service) { return vault ? new RegisteredServiceProvider<>(economy) : null; }
    /**
     * Whatever is passed, the check and the clearing use the one loaded plugin, and every command
     * is dropped; Bukkit acts only on the plugin given.
     */
    public void disablePlugin(JavaPlugin plugin) {
        if (this.plugin == null) return;
        this.plugin = null;
        commands.clear();
        plugin.onDisable();
    }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Map<String, ?>> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        description = new PluginDescriptionFile("" + yml.get("name"));
        for (String name : yml.get("commands").keySet()) commands.put(name, new Command());
        loading = this;
        plugin = (JavaPlugin) loader.loadClass("" + yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public void console(CommandSender sender, String line) {
        String[] words = line.split(" ");
        List<String> list = Arrays.asList(words);
        if (words[0].equals("player")) {
            players.computeIfAbsent(words[1], Player::new).permissions.addAll(list.subList(3, words.length));
            economy.balances.put(words[1], Double.parseDouble(words[2]));
        } else if (words[0].equals("hold")) {
            ItemStack item = new ItemStack(Material.valueOf(words[2]), 1);
            if (words.length > 6) {
                item.addEnchantments(Map.of(words[3], Integer.parseInt(words[4])));
                var meta = item.getItemMeta();
                meta.repairCost = Integer.parseInt(words[5]);
                meta.setDisplayName(words[6]);
                meta.setLore(list.subList(7, words.length));
            }
            players.get(words[1]).getInventory().setItemInMainHand(item);
        } else if (words[0].equals("as")) run(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
        else run(sender, words);
    }

    void run(CommandSender sender, String[] words) {
        Command command = commands.get(words[0]);
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), !Arrays.asList(args).contains("--without-vault"));
        server.load(Server.class.getClassLoader());
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) server.console(new CommandSender(), line);
        server.disablePlugin(server.plugin);
    }
}
