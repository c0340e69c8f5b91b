/*
 * Runnable that sets the block at a stored location to a type id and data, with physics, and is
 * scheduled as a delayed task to place a sapling.
 */
package uk.co.daltemex.QwickTree;

import org.bukkit.Location;

public class Replant implements Runnable {

    private Location location;
    private Integer ID;
    private byte Data;
    public Replant(Location location, Integer ID, byte Data) {
        this.location = location;
        this.ID = ID;
        this.Data = Data;
    }
    
    @Override
    public void run() {
        location.getBlock().setTypeIdAndData(ID, Data, true);
    }
}
