// Stand-in for the Bukkit API's World: blocks by x, y, z with id and data (air where unset), and
// the item stacks dropped in it, kept with their places until the stand-in server lists them.
package org.bukkit;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Integer> blocks = new HashMap<>();
    private final List<Map.Entry<Location, ItemStack>> drops = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    /** The block's id times 256 plus its data; 0 is air. */
    public int getBlockValue(int x, int y, int z) { return blocks.getOrDefault(x + "," + y + "," + z, 0); }

    public void setBlockValue(int x, int y, int z, int id, byte data) {
        blocks.put(x + "," + y + "," + z, id * 256 + (data & 255));
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(new SimpleEntry<>(location, item.clone()));
    }

    /** The drops since the last call, which are then forgotten. */
    public List<Map.Entry<Location, ItemStack>> takeDrops() {
        List<Map.Entry<Location, ItemStack>> taken = new ArrayList<>(drops);
        drops.clear();
        return taken;
    }
}
