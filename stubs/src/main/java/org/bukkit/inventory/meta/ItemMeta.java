// Stand-in for Bukkit's ItemMeta, with the anvil's repair cost.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    String displayName;
    List<String> lore;
    /**
     * Bukkit keeps this on Repairable, behind getRepairCost and setRepairCost.
     */
    public int repairCost;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public String toString() { return "name=" + displayName + " lore=" + lore + " repairCost=" + repairCost; }
}
