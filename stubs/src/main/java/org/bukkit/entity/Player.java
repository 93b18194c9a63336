// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    final String name;
    final Location location = new Location();
    final PlayerInventory inventory = new PlayerInventory();
    public final Set<String> permissions = new HashSet<>();

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public PlayerInventory getInventory() { return inventory; }
    public Location getLocation() { return location; }
    /**
     * Same as getLocation here, while Bukkit raises it to eye height.
     */
    public Location getEyeLocation() { return location; }
}
