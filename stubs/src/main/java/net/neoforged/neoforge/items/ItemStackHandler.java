// Stand-in for NeoForge's ItemStackHandler: stack slots with real insert and extract, saved by item id.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.EMPTY);
	}

	@Override
	public int getSlots() { return stacks.length; }
	@Override
	public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty()) {
			return ItemStack.EMPTY;
		}
		if (!isItemValid(slot, stack)) {
			return stack;
		}
		ItemStack existing = stacks[slot];
		if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, stack)) {
			return stack;
		}
		int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount();
		if (room <= 0) {
			return stack;
		}
		int moved = Math.min(room, stack.getCount());
		if (!simulate) {
			if (existing.isEmpty()) {
				stacks[slot] = stack.copyWithCount(moved);
			} else {
				existing.grow(moved);
			}
			onContentsChanged(slot);
		}
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks[slot];
		if (amount <= 0 || existing.isEmpty()) {
			return ItemStack.EMPTY;
		}
		int taken = Math.min(amount, Math.min(existing.getCount(), existing.getMaxStackSize()));
		if (!simulate) {
			stacks[slot] = taken == existing.getCount() ? ItemStack.EMPTY : existing.copyWithCount(existing.getCount() - taken);
			onContentsChanged(slot);
		}
		return existing.copyWithCount(taken);
	}

	@Override
	public int getSlotLimit(int slot) { return 99; }
	@Override
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onContentsChanged(int slot) { }

	public CompoundTag serializeNBT(HolderLookup.Provider registries) {
		ListTag items = new ListTag();
		for (int slot = 0; slot < stacks.length; slot++) {
			if (!stacks[slot].isEmpty()) {
				CompoundTag item = new CompoundTag();
				item.putInt("Slot", slot);
				// Only id and count are written here; NeoForge saves the whole stack, data
				// components included.
				item.putString("id", BuiltInRegistries.ITEM.getKey(stacks[slot].getItem()).toString());
				item.putInt("count", stacks[slot].getCount());
				items.add(item);
			}
		}
		CompoundTag tag = new CompoundTag();
		tag.put("Items", items);
		tag.putInt("Size", stacks.length);
		return tag;
	}

	public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
		stacks = new ItemStack[tag.contains("Size") ? tag.getInt("Size") : stacks.length];
		Arrays.fill(stacks, ItemStack.EMPTY);
		ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.getCompound(i);
			// A saved slot index outside the array throws here; NeoForge skips such entries and
			// then calls its onLoad hook.
			stacks[item.getInt("Slot")] = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item.getString("id"))), item.getInt("count"));
		}
	}
}
