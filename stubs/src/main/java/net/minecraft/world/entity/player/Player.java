// Stand-in for Minecraft's Player: inventory-backed hands, food data, the open menu and interaction range.
package net.minecraft.world.entity.player;

import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	protected FoodData foodData = new FoodData();
	public AbstractContainerMenu containerMenu;
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	public Inventory getInventory() { return inventory; }
	public FoodData getFoodData() { return foodData; }
	/**
	 * Ignores creative invulnerability, which lets Minecraft players always eat.
	 */
	public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodData.needsFood(); }
	/**
	 * A fixed range here; Minecraft reads it from an attribute, 4.5 by default.
	 */
	public double blockInteractionRange() { return 4.5D; }
	public void awardStat(Stat<?> stat) { }
	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.getItem(Inventory.SLOT_OFFHAND);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND, stack);
	}

	@Override
	public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
		foodData.eat(foodProperties);
		return super.eat(level, food, foodProperties);
	}
}
