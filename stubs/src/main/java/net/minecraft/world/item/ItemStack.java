// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	@Nullable
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) {
		if (this != EMPTY) {
			this.count = count;
		}
	}

	public void grow(int added) { setCount(count + added); }
	public void shrink(int removed) { setCount(count - removed); }

	public ItemStack split(int amount) {
		ItemStack taken = copyWithCount(Math.min(amount, getCount()));
		shrink(taken.getCount());
		return taken;
	}

	/**
	 * This stub reads the item's default size; Minecraft reads the stack's max stack size
	 * component, so a component set on the stack can change the result there.
	 */
	public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
	public boolean isStackable() { return getMaxStackSize() > 1; }
	public ItemStack copy() { return copyWithCount(getCount()); }

	public ItemStack copyWithCount(int newCount) {
		if (isEmpty()) {
			return EMPTY;
		}
		ItemStack copy = new ItemStack(item, newCount);
		copy.components.putAll(components);
		return copy;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

	public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
		return first.getItem() == second.getItem() && first.components.equals(second.components);
	}

	public static boolean matches(ItemStack first, ItemStack second) {
		return first.getCount() == second.getCount() && isSameItemSameComponents(first, second);
	}

	public Component getHoverName() { return getItem().getName(this); }
	@Nullable
	public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return getItem().getFoodProperties(this, entity); }

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
	/**
	 * This stub ignores the entity and always shrinks. Minecraft skips the shrink for an entity
	 * with infinite materials, such as a creative player.
	 */
	public void consume(int amount, @Nullable LivingEntity entity) { shrink(amount); }
}
