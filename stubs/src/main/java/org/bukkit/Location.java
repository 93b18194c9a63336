// Stand-in for Bukkit's Location: only its world.
package org.bukkit;

public class Location {
    final World world = new World();

    public World getWorld() { return world; }
}
