package org.bukkit.block;

// Stand-in for Bukkit's Sign.
public interface Sign extends BlockState {

    String getLine(int index);
}
