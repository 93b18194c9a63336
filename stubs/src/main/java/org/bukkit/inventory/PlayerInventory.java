// Stand-in for Bukkit's PlayerInventory: the main hand, printed when set.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    ItemStack mainHand = new ItemStack(Material.AIR, 1);

    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack item) { System.out.println("main hand: " + (mainHand = item)); }
}
