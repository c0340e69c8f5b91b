// Stand-in for the Bukkit API's MaterialData: an item id with a data value.
package org.bukkit.material;

import org.bukkit.inventory.ItemStack;

public class MaterialData {
    private final int type;
    private final byte data;

    public MaterialData(int type) { this(type, (byte) 0); }

    public MaterialData(int type, byte data) {
        this.type = type;
        this.data = data;
    }

    public byte getData() { return data; }
    public ItemStack toItemStack(int amount) { return new ItemStack(type, amount, data); }
}
