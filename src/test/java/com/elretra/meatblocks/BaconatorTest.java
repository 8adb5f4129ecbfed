/*
 * Exercises a baconator held in a test player's main hand: storing food through its menu, taking
 * food back out, eating a stored item by using it, automatic feeding with a cooldown, and a golden
 * apple held back until health is low. Each test sets the stored stack or hunger directly,
 * advances the level tick by tick, and reads the stored count through
 * BaconatorItem.getStoredStack.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.item.BaconatorItem;
import com.elretra.meatblocks.menu.BaconatorMenu;
import com.elretra.meatblocks.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import standin.Host;

class BaconatorTest {
    private final ServerLevel level = Host.newLevel();
    private final ServerPlayer player = player(level, 0, 64, 0);
    private final ItemStack baconator = new ItemStack(ModItems.BACONATOR.get());

    BaconatorTest() {
        player.setItemInHand(InteractionHand.MAIN_HAND, baconator);
    }

    private int stored() {
        return BaconatorItem.getStoredStack(baconator).getCount();
    }

    private String tooltip() {
        List<Component> lines = new ArrayList<>();
        baconator.getItem().appendHoverText(baconator, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // Only the first tooltip line is read; it shows either Empty or the stored item with its
        // count.
        return lines.get(0).getString();
    }

    @Test
    void itsMenuStoresFoodInTheItemAndRefusesTheRest() {
        assertEquals("Empty", tooltip());
        baconator.use(level, player, InteractionHand.MAIN_HAND);
        BaconatorMenu menu = assertInstanceOf(BaconatorMenu.class, player.containerMenu);
        Slot slot = menu.slots.get(0);
        // mayPlace goes through the slot handler's isItemValid, so these check
        // BaconatorItem.canStoreFood refusing another baconator and a bucket.
        assertFalse(slot.mayPlace(new ItemStack(ModItems.BACONATOR.get())));
        assertFalse(slot.mayPlace(new ItemStack(Items.BUCKET)));
        player.getInventory().setItem(9, new ItemStack(ModItems.COOKED_MEAT_INGOT.get(), 5));
        // Index 1 is the first slot after the single stored slot, and it holds inventory slot 9,
        // since addPlayerInventory lays out the 27 main slots before the hotbar.
        menu.quickMoveStack(player, 1);
        assertEquals(5, stored());
        assertTrue(player.getInventory().getItem(9).isEmpty());
        assertEquals("Contains: Cooked Meat Ingot x5", tooltip());
    }

    @Test
    void itsOpenMenuGivesOutOnlyWhatAutoFeedLeft() {
        BaconatorItem.setStoredStack(baconator, new ItemStack(Items.PORKCHOP, 5));
        player.setShiftKeyDown(true);
        baconator.use(level, player, InteractionHand.MAIN_HAND);
        player.getFoodData().setFoodLevel(5);
        // At hunger 5, 101 ticks allow two automatic feedings, at the first tick and after the
        // 100-tick cooldown, taking five porkchops down to three.
        tick(level, 101);
        assertEquals(3, stored());
        // Quick-moving slot 0 sends the three porkchops that are left, not the original five, to
        // inventory slot 8, because the reverse search fills from the hotbar's end.
        player.containerMenu.quickMoveStack(player, 0);
        assertTrue(ItemStack.matches(new ItemStack(Items.PORKCHOP, 3), player.getInventory().getItem(8)));
        assertEquals(0, stored());
    }

    @Test
    void usingItEatsOneStoredItemOverTheUseDuration() {
        BaconatorItem.setStoredStack(baconator, new ItemStack(ModItems.COOKED_MEAT_INGOT.get(), 3));
        player.getFoodData().setFoodLevel(15);
        assertEquals(InteractionResult.CONSUME, baconator.use(level, player, InteractionHand.MAIN_HAND).getResult());
        // After 31 ticks nothing has been eaten yet; the 32nd tick finishes the use and takes one
        // item.
        tick(level, 31);
        assertEquals(3, stored());
        tick(level, 1);
        assertEquals(2, stored());
        // Hunger rises from 15 to 20, the cap, after one cooked meat ingot.
        assertEquals(20, player.getFoodData().getFoodLevel());
    }

    @Test
    void feedsAHungryPlayerWithACooldown() {
        BaconatorItem.setStoredStack(baconator, new ItemStack(ModItems.COOKED_MEAT_INGOT.get(), 3));
        player.getFoodData().setFoodLevel(15);
        // At hunger 15 auto-feed leaves the food alone; at 14 it feeds once.
        tick(level, 1);
        assertEquals(3, stored());
        player.getFoodData().setFoodLevel(14);
        tick(level, 1);
        assertEquals(2, stored());
        assertEquals(20, player.getFoodData().getFoodLevel());
        player.getFoodData().setFoodLevel(14);
        // Ninety-nine ticks after a feed are not enough; the hundredth ends the cooldown and feeds
        // again.
        tick(level, 99);
        assertEquals(2, stored());
        tick(level, 1);
        assertEquals(1, stored());
    }

    @Test
    void keepsAGoldenAppleForLowHealth() {
        BaconatorItem.setStoredStack(baconator, new ItemStack(Items.GOLDEN_APPLE));
        player.getFoodData().setFoodLevel(5);
        tick(level, 1);
        assertEquals(1, stored());
        // The golden apple is kept while only hunger is low, and eaten once health drops to 4.
        player.setHealth(4.0F);
        tick(level, 1);
        assertEquals(0, stored());
    }
}
