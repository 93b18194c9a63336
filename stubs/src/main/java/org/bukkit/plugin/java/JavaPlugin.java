// Stand-in for Bukkit's JavaPlugin, set up from what Server.load set.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    final Server server = Server.loading;
    final String name = server.description.getName();
    /**
     * Read once from the data folder, while Bukkit also takes defaults from a bundled config.yml.
     */
    final FileConfiguration config = new FileConfiguration(new File(server.folder, name + "/config.yml"));

    public FileConfiguration getConfig() { return config; }
    public void saveConfig() { config.save(); }
    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return server.description; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Command getCommand(String name) { return server.commands.get(name); }
    public void onEnable() {}
    public void onDisable() {}
}
