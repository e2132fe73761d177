// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
