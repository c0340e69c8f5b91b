// Stand-in for the Bukkit API's Block: one place in a world, read and changed through the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getTypeId() { return world.getBlockValue(x, y, z) / 256; }
    public byte getData() { return (byte) world.getBlockValue(x, y, z); }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Block getRelative(int dx, int dy, int dz) { return new Block(world, x + dx, y + dy, z + dz); }
    public Block getRelative(BlockFace face) { return getRelative(face, 1); }
    public Block getRelative(BlockFace face, int distance) { return getRelative(0, face.getModY() * distance, 0); }

    /** The stand-in world has no physics, so applyPhysics changes nothing. */
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        world.setBlockValue(x, y, z, type, data);
        return true;
    }
}
