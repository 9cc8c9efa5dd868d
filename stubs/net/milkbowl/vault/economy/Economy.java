/*
 * Vault's Economy declares many more methods; only these two are here.
 */
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

// Stand-in for Vault's Economy.
public interface Economy {

    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
}
