// Stand-in for the Bukkit API's Material: only the game's maximum durability of an item id, for
// the tools and armour that take damage (0 for everything else).
package org.bukkit;

public class Material {
    private static final int[] ARMOUR_BASE = { 11, 16, 15, 13 };
    private static final int[] ARMOUR_FACTOR = { 5, 15, 15, 33, 7 };
    private final int id;

    public Material(int id) { this.id = id; }

    public short getMaxDurability() {
        if (id >= 298 && id <= 317) { return (short) (ARMOUR_BASE[(id - 298) % 4] * ARMOUR_FACTOR[(id - 298) / 4]); }
        if (id == 259) { return 64; }
        if (id == 261) { return 384; }
        if ((id >= 268 && id <= 271) || id == 290) { return 59; }
        if ((id >= 272 && id <= 275) || id == 291) { return 131; }
        if ((id >= 256 && id <= 258) || id == 267 || id == 292) { return 250; }
        if ((id >= 276 && id <= 279) || id == 293) { return 1561; }
        if ((id >= 283 && id <= 286) || id == 294) { return 32; }
        return 0;
    }
}
