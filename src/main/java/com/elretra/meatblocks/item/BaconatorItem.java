/*
 * Stores one stack of food in the item's container data component and lets the player eat from it.
 * Sneaking, or using it while it is empty, opens BaconatorMenu. Otherwise use starts a normal eat,
 * and finishUsingItem calls feed. A player-tick handler also scans the server player's inventory
 * and feeds from the first baconator whose contents pass the hunger or health check. Automatic
 * feeding is limited by a 100-tick cooldown, stored as an absolute game time in the player's
 * persistent data. Meat blocks get fixed food values; other items use their own food properties.
 */
package com.elretra.meatblocks.item;

import com.elretra.meatblocks.menu.BaconatorMenu;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class BaconatorItem extends Item {
    /**
     * Automatic feeds are at least 100 ticks apart; manual eating ignores this limit.
     */
    public static final int COOLDOWN_TICKS = 100;
    /**
     * Key in persistent data that holds the game time before which automatic feeding stays
     * blocked.
     */
    private static final String AUTO_COOLDOWN_UNTIL_TAG = "MeatBlocksBaconatorAutoCooldownUntil";
    /**
     * The second argument is saturation in points, which food() converts into a modifier.
     */
    private static final FoodProperties RAW_MEAT_BLOCK_FOOD = food(14, 8.0F);
    private static final FoodProperties COOKED_MEAT_BLOCK_FOOD = food(14, 20.0F);

    public BaconatorItem(Properties properties) {
        super(properties);
    }

    // Auto-feeds from the first baconator in the inventory whose contents should be eaten now
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Also returns while any item is in use, so an eat in progress is not cut short.
        if (player.level().isClientSide || !(player instanceof ServerPlayer serverPlayer) || player.isUsingItem()) {
            return;
        }

        // Slots are scanned in order, and the method returns after the first baconator that
        // qualifies, so one tick eats at most one item.
        for (int slot = 0; slot < serverPlayer.getInventory().getContainerSize(); slot++) {
            ItemStack stack = serverPlayer.getInventory().getItem(slot);
            if (!stack.is(ModItems.BACONATOR.get())) {
                continue;
            }

            if (canAutoFeed(serverPlayer, getStoredStack(stack))) {
                feed(serverPlayer, stack, false);
                return;
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack baconator = player.getItemInHand(hand);
        // An empty baconator always opens the menu, so it never starts an eating animation.
        if (player.isShiftKeyDown() || getStoredStack(baconator).isEmpty()) {
            if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                serverPlayer.openMenu(new SimpleMenuProvider(
                                (containerId, inventory, opener) -> new BaconatorMenu(containerId, inventory, hand),
                                getDescription()
                        ),
                        buffer -> buffer.writeBoolean(hand == InteractionHand.OFF_HAND)
                );
            }
            return InteractionResultHolder.sidedSuccess(baconator, level.isClientSide);
        }

        FoodProperties food = foodProperties(getStoredStack(baconator), player);
        // canAlwaysEat lets such food start even when the player's hunger is full.
        if (food != null && player.canEat(food.canAlwaysEat())) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(baconator);
        }

        return InteractionResultHolder.fail(baconator);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide && entity instanceof ServerPlayer player) {
            feed(player, stack, true);
        }
        // The stack is returned unchanged; feed has already used up the item by rewriting the
        // stored contents.
        return stack;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return getStoredStack(stack).isEmpty() ? UseAnim.NONE : UseAnim.EAT;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        FoodProperties food = foodProperties(getStoredStack(stack), entity);
        // Returns zero when the stored item is not food, which includes an empty baconator.
        return food == null ? 0 : food.eatDurationTicks();
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        ItemStack stored = getStoredStack(stack);
        if (stored.isEmpty()) {
            tooltip.add(Component.translatable("tooltip.meatblocks.baconator.empty").withStyle(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.translatable("tooltip.meatblocks.baconator.contains", stored.getHoverName(), stored.getCount()).withStyle(ChatFormatting.GRAY));
        }
    }

    public static ItemStack getStoredStack(ItemStack baconator) {
        ItemContainerContents contents = baconator.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        // Only slot 0 is read; a missing component or a container with no slots gives EMPTY.
        return contents.getSlots() == 0 ? ItemStack.EMPTY : contents.getStackInSlot(0);
    }

    public static void setStoredStack(ItemStack baconator, ItemStack stored) {
        if (stored.isEmpty()) {
            // The component is removed rather than left holding an empty list, so getStoredStack
            // then reads no slots.
            baconator.remove(DataComponents.CONTAINER);
            return;
        }
        baconator.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(stored.copy())));
    }

    public static boolean canStoreFood(ItemStack stack, LivingEntity entity) {
        // Baconators are rejected, so one cannot be stored inside another.
        return !stack.isEmpty() && !stack.is(ModItems.BACONATOR.get()) && foodProperties(stack, entity) != null;
    }

    public static FoodProperties foodProperties(ItemStack stack, LivingEntity entity) {
        // Meat blocks are checked before any food component, so their fixed values always apply.
        if (stack.is(ModBlocks.RAW_MEAT_BLOCK.asItem())) {
            return RAW_MEAT_BLOCK_FOOD;
        }
        if (stack.is(ModBlocks.COOKED_MEAT_BLOCK.asItem())) {
            return COOKED_MEAT_BLOCK_FOOD;
        }
        return stack.getFoodProperties(entity);
    }

    public static boolean feed(ServerPlayer player, ItemStack baconator, boolean manual) {
        if (!manual && isAutoFeedCoolingDown(player)) {
            return false;
        }

        ItemStack stored = getStoredStack(baconator).copy();
        FoodProperties food = foodProperties(stored, player);
        // The last clause requires canEat only for manual eating; automatic feeding relies on the
        // earlier shouldAutoFeed decision.
        if (stored.isEmpty() || food == null || !(!manual || player.canEat(food.canAlwaysEat()))) {
            return false;
        }

        // Eats a single-count copy, then writes the shrunk copy back: 5 stored leaves 4, and 1
        // stored leaves 0, which removes the component.
        ItemStack eaten = stored.copyWithCount(1);
        ItemStack remainder = player.eat(player.level(), eaten, food);
        stored.shrink(1);
        setStoredStack(baconator, stored);
        if (!remainder.isEmpty()) {
            // Leftovers returned by eat, such as a bowl, go back into the inventory.
            player.getInventory().placeItemBackInInventory(remainder);
        }
        if (!manual) {
            setAutoFeedCooldown(player);
        }
        player.awardStat(Stats.ITEM_USED.get(ModItems.BACONATOR.get()));
        return true;
    }

    // Golden apples are saved for low health; other food is eaten once it would not overfill hunger
    private static boolean shouldAutoFeed(ServerPlayer player, ItemStack stored) {
        FoodProperties food = foodProperties(stored, player);
        if (food == null) {
            return false;
        }

        if (stored.is(Items.GOLDEN_APPLE) || stored.is(Items.ENCHANTED_GOLDEN_APPLE)) {
            // A health of 4.0 means two hearts.
            return player.getHealth() <= 4.0F;
        }

        // Food is eaten only when it will not overfill hunger: for a meat block (nutrition 14) the
        // food level must be 6 or less; for nutrition above 20 the threshold is clamped to 0.
        return player.getFoodData().getFoodLevel() <= Math.max(0, 20 - food.nutrition());
    }

    private static boolean canAutoFeed(ServerPlayer player, ItemStack stored) {
        return !isAutoFeedCoolingDown(player) && shouldAutoFeed(player, stored);
    }

    private static boolean isAutoFeedCoolingDown(ServerPlayer player) {
        long cooldownUntil = player.getPersistentData().getLong(AUTO_COOLDOWN_UNTIL_TAG);
        // getLong returns 0 when the tag is missing, so the cooldown is inactive until the first
        // automatic feed.
        return player.level().getGameTime() < cooldownUntil;
    }

    private static void setAutoFeedCooldown(ServerPlayer player) {
        player.getPersistentData().putLong(AUTO_COOLDOWN_UNTIL_TAG, player.level().getGameTime() + COOLDOWN_TICKS);
    }

    private static FoodProperties food(int nutrition, float saturationPoints) {
        // The modifier is points divided by twice the nutrition: 8 / 28 ≈ 0.286 for raw blocks and
        // 20 / 28 ≈ 0.714 for cooked. The game multiplies nutrition × modifier × 2, which gives 8
        // and 20 saturation.
        return new FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturationPoints / (nutrition * 2.0F))
                .build();
    }
}
