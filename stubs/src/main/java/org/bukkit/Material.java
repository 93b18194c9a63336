// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, IRON_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SHOVEL, DIAMOND_HOE, DIAMOND_SWORD;

    /**
     * Unknown names throw IllegalArgumentException here, while Bukkit returns null.
     */
    public static Material matchMaterial(String name) { return valueOf(name.toUpperCase()); }
}
