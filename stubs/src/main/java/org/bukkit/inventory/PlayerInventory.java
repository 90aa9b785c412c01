// Stand-in for the Bukkit API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Returns the live array; Bukkit returns a fresh one each call.
     */
    public ItemStack[] getContents() {
        return slots;
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    /** Tops up stacks of the same material, then fills empty slots in order; hands back what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int max = type.getMaxStackSize();
            int rest = items[i].getAmount();
            for (ItemStack stack : slots) {
                if (rest > 0 && stack != null && stack.getType() == type) {
                    int moved = Math.min(rest, max - stack.getAmount());
                    stack.setAmount(stack.getAmount() + moved);
                    rest -= moved;
                }
            }
            for (int slot = 0; slot < slots.length && rest > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = new ItemStack(type, Math.min(rest, max));
                    rest -= slots[slot].getAmount();
                }
            }
            if (rest > 0) {
                left.put(i, new ItemStack(type, rest));
            }
        }
        return left;
    }
}
