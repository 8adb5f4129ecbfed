// Stand-in for Minecraft's Item: stack size, food, use, eating and tooltips; ids come from the registry.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	@Nullable
	private final FoodProperties food;
	@Nullable
	private final Item craftingRemainingItem;

	public Item(Properties properties) {
		maxStackSize = properties.maxStackSize;
		food = properties.food;
		craftingRemainingItem = properties.craftingRemainingItem;
	}

	@Override
	public Item asItem() { return this; }
	public int getDefaultMaxStackSize() { return maxStackSize; }
	@Nullable
	public Item getCraftingRemainingItem() { return craftingRemainingItem; }
	public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }
	public Component getDescription() { return Component.translatable(getDescriptionId()); }
	public Component getName(ItemStack stack) { return getDescription(); }
	/**
	 * Returns the item's food and ignores the stack here, while Minecraft reads the stack's food
	 * component.
	 */
	@Nullable
	public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return food; }

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		FoodProperties food = stack.getFoodProperties(player);
		if (food == null) {
			return InteractionResultHolder.pass(stack);
		}
		if (!player.canEat(food.canAlwaysEat())) {
			return InteractionResultHolder.fail(stack);
		}
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(stack);
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		FoodProperties food = stack.getFoodProperties(entity);
		return food == null ? stack : entity.eat(level, stack, food);
	}

	public UseAnim getUseAnimation(ItemStack stack) { return food == null ? UseAnim.NONE : UseAnim.EAT; }

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		FoodProperties food = stack.getFoodProperties(entity);
		return food == null ? 0 : food.eatDurationTicks();
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { }

	protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
		Vec3 eye = player.getEyePosition();
		Vec3 end = eye.add(player.getViewVector(1.0F).scale(player.blockInteractionRange()));
		return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
	}


	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		private int maxStackSize = 64;
		@Nullable
		private FoodProperties food;
		@Nullable
		private Item craftingRemainingItem;

		public Properties stacksTo(int size) {
			maxStackSize = size;
			return this;
		}

		public Properties food(FoodProperties properties) {
			food = properties;
			return this;
		}

		public Properties craftRemainder(Item item) {
			craftingRemainingItem = item;
			return this;
		}
	}
}
