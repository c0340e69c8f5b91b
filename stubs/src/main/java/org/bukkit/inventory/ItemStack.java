// Stand-in for the Bukkit API's ItemStack: an item id, an amount and a durability, which for a
// block item is its data value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
    private final int typeId;
    private int amount;
    private short durability;

    public ItemStack(int typeId, int amount, short durability) {
        this.typeId = typeId;
        this.amount = amount;
        this.durability = durability;
    }

    public int getTypeId() { return typeId; }
    public Material getType() { return new Material(typeId); }
    public MaterialData getData() { return new MaterialData(typeId, (byte) durability); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    /**
     * Only id and durability count here; Bukkit also compares item meta and returns false for
     * null, where this throws.
     */
    public boolean isSimilar(ItemStack other) { return other.typeId == typeId && other.durability == durability; }

    @Override
    public ItemStack clone() { return new ItemStack(typeId, amount, durability); }

    @Override
    public String toString() { return typeId + ":" + durability + " x" + amount; }
}
