// Stand-in for NeoForge's ItemHandlerHelper: inserts into matching stacks first, then empty slots.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
	public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++) {
				boolean empty = handler.getStackInSlot(slot).isEmpty();
				if (empty == (pass == 1)) {
					stack = handler.insertItem(slot, stack, simulate);
				}
			}
		}
		return stack;
	}

	private ItemHandlerHelper() { }
}
