// Stand-in for Vault's Economy: balances in memory by player name.
package net.milkbowl.vault.economy;

import java.util.*;

/**
 * Keeps balances in a map by name; withdrawals never check funds.
 */
public class Economy {
    public final Map<String, Double> balances = new HashMap<>();

    public boolean has(String name, double amount) { return balances.get(name) >= amount; }
    public EconomyResponse withdrawPlayer(String name, double amount) {
        if (amount < 0) return new EconomyResponse("Cannot withdraw negative funds");
        balances.merge(name, -amount, Double::sum);
        return new EconomyResponse(null);
    }
}
