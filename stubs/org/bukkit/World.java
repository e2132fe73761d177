// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the stand-in server use.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    public Block getBlockAt(int x, int y, int z) {
        Material type = blocks.get(Arrays.asList(x, y, z));
        return new Block(type == null ? Material.AIR : type);
    }
}
