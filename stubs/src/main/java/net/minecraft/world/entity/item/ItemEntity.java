// Stand-in for Minecraft's ItemEntity: a dropped stack in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		item = stack;
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { item = stack; }
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) { }
	/**
	 * Saves nothing, unlike Minecraft, which stores the stack, age and pickup delay.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) { }
}
