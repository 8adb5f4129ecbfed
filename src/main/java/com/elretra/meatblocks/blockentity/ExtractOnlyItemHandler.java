package com.elretra.meatblocks.blockentity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The view of a machine's inventory that pipes and other blocks get: they may take items out but
 * never put any in.
 */
public class ExtractOnlyItemHandler implements IItemHandler {
    private final IItemHandler inventory;

    public ExtractOnlyItemHandler(IItemHandler inventory) {
        this.inventory = inventory;
    }

    @Override
    public int getSlots() {
        return inventory.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inventory.getStackInSlot(slot);
    }

    /**
     * The whole stack always comes back, so nothing is inserted.
     */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Extraction goes straight through, keeping the wrapped inventory's own limits and
        // simulate handling.
        return inventory.extractItem(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return inventory.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // No item is ever valid, matching insertItem, so callers that check first skip this
        // handler.
        return false;
    }
}
