package me.ixlabex.anvilnesia;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin behind /xpreset: for a configurable fee it swaps the diamond item in the main hand for a
 * fresh stack that keeps only its name, lore and enchantments.
 */
public class Main extends JavaPlugin implements CommandExecutor{
    
    // Vault economy provider, set up in setupEconomy()
    Economy economy = null;
    // Imports the config file
    FileConfiguration config = getConfig();
    
    @Override
    public void onEnable() {
        // Vault is checked first, so a server without it disables the plugin before the config or
        // command is touched.
        if(!this.setupEconomy()) {
            getLogger().severe(String.format("%s has been disabled due to no vault dependancy found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        
        // Sets default value and copies that value into a blank config
        config.addDefault("command-cost", 100000.0);
        // Writes command-cost into the saved file only when it is missing; an existing value is
        // kept.
        config.options().copyDefaults(true);
        this.saveConfig();
        
        //Connects plugin.yml 
        this.getCommand("xpreset").setExecutor(this);
        
        getServer().getLogger().info("Anvilnesia has been enabled.");
    }
    
   
    @Override
    public void onDisable() {
        getServer().getLogger().info("Anvilnesia has been disabled.");
    }

    //The following Method Setups up the Economy object for use
    private boolean setupEconomy() {
      // The Vault plugin must be loaded before its economy service can be looked up.
      if (getServer().getPluginManager().getPlugin("Vault") == null) {
          return false;
      }
      RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
      if (rsp == null) {
          return false;
      }
      // A registration can still yield no provider, so the result is tested before use.
      economy = rsp.getProvider();
      if (economy != null){
          return true;
      }
      else{
          return false;
      }
    }

    /**
     * Always returns true, so Bukkit never prints the usage text from plugin.yml.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Admin subcommand: /xpreset setcost <amount>
        if(args.length>1 && args[0].equals("setcost") && NumberUtils.isParsable(args[1]) && sender.hasPermission("anvilnesia.admin")) {
            // Handled before the player check so the console can set the cost.
            config.set("command-cost", Double.parseDouble(args[1]));
                        
            // The amount is echoed as typed, while the charge message formats it with "#,###.##",
            // e.g. 100000.0 shows as 100,000.
            sender.sendMessage(ChatColor.GREEN + "Anvilnesia command cost has been set to: $" + args[1]);
            this.saveConfig();            
            return true;
        }
        // Any setcost call that fails a condition (too few args, non-numeric amount, no admin
        // permission) is refused.
        if(args.length>0 && args[0].equals("setcost")) {
            sender.sendMessage(ChatColor.RED + "Usage: /xpreset setcost <amount>");
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You must be a player to execute this command!");
            return true;
        }
        // Assigns the type Player to this object and works with it henceforth
        Player player = (Player) sender;
        
        // Determines whether the above object have permission to use this plugin
        if(!player.hasPermission("anvilnesia.use")) {
            player.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
            return true;
        }
        
        //Defines an ArrayList containing all the diamond based items the command can be executed on
        ArrayList<String> diamond_items = new ArrayList<String>(Arrays.asList("DIAMOND_HELMET", 
                "DIAMOND_CHESTPLATE", "DIAMOND_LEGGINGS", "DIAMOND_BOOTS", "DIAMOND_PICKAXE", 
                "DIAMOND_AXE", "DIAMOND_SHOVEL", "DIAMOND_HOE", "DIAMOND_SWORD"));
        
        //Tests to see whether the item the player is holding in their main hand is inside the ArrayList
        if(!diamond_items.contains(player.getInventory().getItemInMainHand().getType().toString())) {            
            player.sendMessage(ChatColor.RED + "You can only use this command on Diamond Armour and Tools!");
            return true;
        }

        // Gets the cost of the command based off the config value item command-cost
        double command_cost = config.getDouble("command-cost");
        
        // Returns true if the player object has at least the amount they need to withdraw
        if(!economy.has(player.getName(), command_cost)) {
            player.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "You do not have sufficient funds.");
            return true;
        }
        
        // Creates a new Economy response object which withdraws the command cost from the player object
        EconomyResponse transaction = economy.withdrawPlayer(player.getName(), command_cost);
        
        // Tests to see if the transaction was approved by the economy provider
        if (transaction.transactionSuccess()) {
            // Gets material name of the item the player is holding in their main hand
            String item_id = player.getInventory().getItemInMainHand().getType().toString();
            
            // Looks up the Material matching the above item_id
            Material material = Material.matchMaterial(item_id);
            
            // Creates a new stack with a size of 1 with the same content as material 
            ItemStack clone = new ItemStack(material,1);
            
            // Gets the ItemMeta of the clone
            ItemMeta clone_meta = clone.getItemMeta();
            
            // Copies the display name and lore of the item the player is holding to the clone
            clone_meta.setDisplayName(player.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
            // Everything else in the old item's meta, such as damage or anvil repair cost, is not
            // copied, which is what resets the item.
            clone_meta.setLore(player.getInventory().getItemInMainHand().getItemMeta().getLore());
            
            // Assigns the clone and its clone_meta together 
            clone.setItemMeta(clone_meta);
            
            // Inherits enchantments from item the player is holding
            clone.addEnchantments(player.getInventory().getItemInMainHand().getEnchantments());
            
            //Removes the item and replaces it with the clone
            player.getInventory().setItemInMainHand(clone);
            
            //Creates the dragon breath effect/particle
            player.getLocation().getWorld().playEffect(player.getEyeLocation(), Effect.DRAGON_BREATH, 51);
            
            //Tells the player how much was taken from their account
            player.sendMessage(ChatColor.GREEN + "$" + new DecimalFormat("#,###.##").format(command_cost) + " has been taken from your account.");
        } else {
            // has() passed, yet the withdrawal can still be refused; the provider's reason is
            // shown and the item stays unchanged.
            player.sendMessage(ChatColor.RED + transaction.errorMessage);
        }
        return true;
    }
    
}
