package org.bukkit.block;

import org.bukkit.Material;

// Stand-in for Bukkit's Block.
public interface Block {

    Material getType();

    BlockState getState();
}
