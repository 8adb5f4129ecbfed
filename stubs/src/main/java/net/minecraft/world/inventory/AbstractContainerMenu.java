// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, button clicks and shift-click merging.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final List<ContainerData> dataSlots = new ArrayList<>();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	/**
	 * Returns null for a null type here, unlike Minecraft, which throws
	 * UnsupportedOperationException.
	 */
	public MenuType<?> getType() { return menuType; }

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	public boolean clickMenuButton(Player player, int id) { return false; }

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
				&& player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D, true);
	}

	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
				ItemStack existing = slot.getItem();
				if (pass == 0 && stack.isStackable() && !existing.isEmpty() && ItemStack.isSameItemSameComponents(stack, existing)) {
					int amount = Math.min(stack.getCount(), slot.getMaxStackSize(existing) - existing.getCount());
					if (amount > 0) {
						existing.grow(amount);
						stack.shrink(amount);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && existing.isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
					moved = true;
				}
			}
		}
		return moved;
	}
}
