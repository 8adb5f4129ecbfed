// Stand-in for Minecraft's ItemContainerContents: an immutable list of stored stacks.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private final List<ItemStack> items;
	private ItemContainerContents(List<ItemStack> items) { this.items = items; }

	public static ItemContainerContents fromItems(List<ItemStack> items) {
		List<ItemStack> copies = new ArrayList<>();
		items.forEach(stack -> copies.add(stack.copy()));
		return new ItemContainerContents(List.copyOf(copies));
	}

	public int getSlots() { return items.size(); }
	public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemContainerContents contents) || contents.items.size() != items.size()) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			if (!ItemStack.matches(items.get(i), contents.items.get(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() { return items.size(); }
}
