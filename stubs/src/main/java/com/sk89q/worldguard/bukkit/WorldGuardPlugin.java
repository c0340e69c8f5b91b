// Stand-in for the WorldGuard plug-in: regions, each a box of blocks in a world with its member
// names; a player may build anywhere but inside a region they are not a member of.
package com.sk89q.worldguard.bukkit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    /** box holds the lowest x, y, z, then the highest. */
    private record Region(World world, int[] box, List<String> members) {
        boolean holds(Location location) {
            int[] at = { location.getBlockX(), location.getBlockY(), location.getBlockZ() };
            for (int i = 0; i < 3; i++) {
                if (at[i] < box[i] || at[i] > box[i + 3]) { return false; }
            }
            return location.getWorld() == world;
        }
    }

    private final Map<String, Region> regions = new LinkedHashMap<>();

    /** Adds the region by name, replacing one of the same name. */
    public void addRegion(String name, World world, int[] box, List<String> members) {
        regions.put(name, new Region(world, box, members));
    }

    public boolean canBuild(Player player, Location location) {
        for (Region region : regions.values()) {
            if (region.holds(location) && !region.members().contains(player.getName())) { return false; }
        }
        return true;
    }
}
