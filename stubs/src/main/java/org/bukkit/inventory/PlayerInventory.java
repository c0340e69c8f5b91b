// Stand-in for the Bukkit API's PlayerInventory: 36 slots of stacks up to 64.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /** Fills matching stacks up to 64, then empty slots; what finds no room is lost. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (ItemStack slot : slots) {
                if (slot != null && slot.isSimilar(item)) {
                    int moved = Math.min(left, 64 - slot.getAmount());
                    slot.setAmount(slot.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = new ItemStack(item.getTypeId(), Math.min(left, 64), item.getDurability());
                    left -= slots[i].getAmount();
                }
            }
        }
    }

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) { return i; }
        }
        return -1;
    }

    public ItemStack[] getContents() { return slots.clone(); }
}
