// Stand-in for Minecraft's Inventory: 36 main slots (hotbar 0..8), 4 armour slots and the off hand at 40.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	public final Player player;
	public int selected;
	private final ItemStack[] items = new ItemStack[41];

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() { return items.length; }
	@Override
	public ItemStack getItem(int slot) { return items[slot]; }
	@Override
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

	public ItemStack getSelected() { return items[selected]; }

	/**
	 * Partial stacks merge in slot order 0 to 35 here; Minecraft first tries the selected slot and
	 * the off hand.
	 */
	public boolean add(ItemStack stack) {
		int before = stack.getCount();
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
				ItemStack existing = items[slot];
				if (pass == 0 && !existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
					int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
					existing.grow(Math.max(0, moved));
					stack.shrink(Math.max(0, moved));
				} else if (pass == 1 && existing.isEmpty()) {
					items[slot] = stack.split(stack.getMaxStackSize());
				}
			}
		}
		return stack.getCount() < before;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
		if (!stack.isEmpty()) {
			player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack));
		}
	}

	@Override
	public void setChanged() { }
	/**
	 * Always true, unlike Minecraft, which fails for a removed or distant player.
	 */
	@Override
	public boolean stillValid(Player player) { return true; }
}
