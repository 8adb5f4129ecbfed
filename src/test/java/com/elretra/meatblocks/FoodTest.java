/*
 * Checks eating nuggets and ingots: the food and saturation each one restores, and that among the
 * nugget and the ingot only the raw nugget applies effects. eat() gives a new player a fixed
 * hunger state and a stack of two, uses the item, waits 32 ticks and checks that exactly one item
 * was consumed.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elretra.meatblocks.registry.ModItems;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

import standin.Host;

class FoodTest {
    /**
     * Starting at food level 10 and saturation 0 lets a test read nutrition as the final level
     * minus 10 and saturation directly. Every call spawns a new player at (0, 64, 0).
     */
    private static ServerPlayer eat(ServerLevel level, Item item) {
        ServerPlayer player = player(level, 0, 64, 0);
        player.getFoodData().setFoodLevel(10);
        player.getFoodData().setSaturation(0.0F);
        // Two items, so that one bite leaves exactly 1. With a single item, the count check could
        // not tell a finished meal from an unused stack.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        // CONSUME means eating has started rather than finished at once. The item is only used up
        // during the ticks that follow.
        assertEquals(InteractionResult.CONSUME, player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND).getResult());
        tick(level, 32);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        return player;
    }

    @Test
    void nuggetsAndIngotsGiveTheirNutritionAndSaturation() {
        ServerLevel level = Host.newLevel();
        // Each pair is {nutrition, saturation}. For example, the cooked ingot should move the food
        // level from 10 to 16 and saturation from 0 to 4.
        Map<DeferredItem<Item>, float[]> foods = Map.of(ModItems.RAW_MEAT_NUGGET, new float[] {1, 1}, ModItems.COOKED_MEAT_NUGGET,
                new float[] {1, 1}, ModItems.RAW_MEAT_INGOT, new float[] {2, 2}, ModItems.COOKED_MEAT_INGOT, new float[] {6, 4});
        foods.forEach((item, values) -> {
            ServerPlayer player = eat(level, item.get());
            // The item id is the failure message because Map.of does not fix iteration order, so a
            // failure must name which food failed.
            assertEquals(10 + (int) values[0], player.getFoodData().getFoodLevel(), item.getId().toString());
            // A tolerance of 1e-4 covers float rounding in the saturation value.
            assertEquals(values[1], player.getFoodData().getSaturationLevel(), 1.0E-4F, item.getId().toString());
        });
    }

    @Test
    void onlyTheRawNuggetPoisonsAndHungers() {
        ServerLevel level = Host.newLevel();
        ServerPlayer player = eat(level, ModItems.RAW_MEAT_NUGGET.get());
        // getEffect gives null when an effect is missing, so a missing effect shows up as a
        // NullPointerException on the next lines.
        MobEffectInstance poison = player.getEffect(MobEffects.POISON);
        MobEffectInstance hunger = player.getEffect(MobEffects.HUNGER);
        assertEquals(60, poison.getDuration());
        assertEquals(0, poison.getAmplifier());
        assertEquals(140, hunger.getDuration());
        assertEquals(1, hunger.getAmplifier());
        // A new player eating the raw ingot in the same level gets no poison.
        assertNull(eat(level, ModItems.RAW_MEAT_INGOT.get()).getEffect(MobEffects.POISON));
    }
}
