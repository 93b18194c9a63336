// Stand-in for Bukkit's ItemStack; enchantments are keyed by name.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    final Material type;
    final Map<String, Integer> enchantments = new TreeMap<>();
    ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) { this.type = type; }
    public Material getType() { return type; }
    /**
     * Returns the live meta, so edits stick; Bukkit hands out a copy to pass to setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public Map<String, Integer> getEnchantments() { return enchantments; }
    public void addEnchantments(Map<String, Integer> enchantments) { this.enchantments.putAll(enchantments); }
    public String toString() { return type + " " + enchantments + " " + meta; }
}
