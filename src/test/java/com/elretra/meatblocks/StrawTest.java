/*
 * Tests the straw item. A player standing on the target and looking straight down uses it: a fluid
 * source is removed and a cauldron loses a level, and the fluid's effect is applied. Water puts
 * out fire, lava sets it, meat adds food, and an empty cauldron gives nothing.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

import standin.Host;

class StrawTest {
    private static final BlockPos BELOW = new BlockPos(0, 64, 0);
    private final ServerLevel level = Host.newLevel();
    /**
     * One player serves the whole test, so fire and food carry over from one drink to the next.
     */
    private final ServerPlayer player = player(level, 0.5, 65, 0.5);

    /**
     * Sets the block under the player's feet, points straight down with pitch 90, puts a fresh
     * straw in the main hand, uses it, and returns what the block became.
     */
    private BlockState drink(BlockState target) {
        level.setBlockAndUpdate(BELOW, target);
        player.setXRot(90.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.STRAW.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        return level.getBlockState(BELOW);
    }

    @Test
    void drinkingASourceRemovesItAndAppliesItsFluid() {
        player.igniteForSeconds(5.0F);
        assertTrue(drink(Blocks.WATER.defaultBlockState()).isAir());
        assertFalse(player.isOnFire());
        drink(Blocks.LAVA.defaultBlockState());
        assertTrue(player.isOnFire());
        // Food is set to 10 so the meat's effect shows as exactly 2 more, 12.
        player.getFoodData().setFoodLevel(10);
        assertTrue(drink(ModBlocks.MEAT_FLUID_BLOCK.get().defaultBlockState()).isAir());
        assertEquals(12, player.getFoodData().getFoodLevel());
    }

    @Test
    void aCauldronLosesOneLevelAndEmptiesAfterTheLast() {
        // A water cauldron at level 3 drops to 2. At level 1 it becomes an empty cauldron, and so
        // does a lava cauldron, which also sets the player alight.
        BlockState full = Blocks.WATER_CAULDRON.defaultBlockState().setValue(BlockStateProperties.LEVEL_CAULDRON, 3);
        assertEquals(2, drink(full).getValue(BlockStateProperties.LEVEL_CAULDRON));
        assertEquals(Blocks.CAULDRON, drink(full.setValue(BlockStateProperties.LEVEL_CAULDRON, 1)).getBlock());
        assertEquals(Blocks.CAULDRON, drink(Blocks.LAVA_CAULDRON.defaultBlockState()).getBlock());
        assertTrue(player.isOnFire());
        // Drinking from an empty cauldron changes neither the block nor the food level of 10.
        player.getFoodData().setFoodLevel(10);
        assertEquals(Blocks.CAULDRON, drink(Blocks.CAULDRON.defaultBlockState()).getBlock());
        assertEquals(10, player.getFoodData().getFoodLevel());
    }
}
