/*
 * Lets the player drink from the block they look at, using a ray trace that includes fluids. A
 * non-empty cauldron recognised by CauldronFluidContent applies its fluid's effect and loses one
 * level. Otherwise, any fluid at the hit position applies its effect and is removed when the block
 * is a LiquidBlock. Water puts out fire, lava sets the player on fire for five seconds, and the
 * mod's meat fluid restores 2 hunger; every case plays a drink sound pitched by fluid. World
 * changes happen only on the server, and both sides return sidedSuccess.
 */
package com.elretra.meatblocks.item;

import com.elretra.meatblocks.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.fluids.CauldronFluidContent;

public class StrawItem extends Item {
    public StrawItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // ClipContext.Fluid.ANY makes the ray stop at source and flowing fluid surfaces instead of
        // passing through them.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        if (hit.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(stack);
        }

        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        Fluid cauldronFluid = fluidFromCauldron(state);
        // Cauldrons are checked first because a cauldron's contents are block state, not a fluid
        // state at that position.
        if (cauldronFluid != Fluids.EMPTY) {
            if (!level.isClientSide) {
                applyFluidEffect(player, cauldronFluid);
                drainCauldron(level, pos, state);
                player.awardStat(Stats.ITEM_USED.get(this));
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }

        FluidState fluidState = level.getFluidState(pos);
        if (fluidState.isEmpty()) {
            return InteractionResultHolder.pass(stack);
        }

        Fluid fluid = fluidState.getType();
        if (!level.isClientSide) {
            applyFluidEffect(player, fluid);
            // Only LiquidBlocks are replaced with air; other blocks with a non-empty fluid state,
            // such as waterlogged ones, are left as they are.
            if (state.getBlock() instanceof LiquidBlock) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            }
            player.awardStat(Stats.ITEM_USED.get(this));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    private static Fluid fluidFromCauldron(BlockState state) {
        CauldronFluidContent content = CauldronFluidContent.getForBlock(state.getBlock());
        // Null means the block is not a registered cauldron, and level 0 means it holds nothing.
        if (content == null || content.currentLevel(state) <= 0) {
            return Fluids.EMPTY;
        }
        return content.fluid;
    }

    // Lowers the cauldron level by one, emptying it when the last level is drunk
    private static void drainCauldron(Level level, BlockPos pos, BlockState state) {
        CauldronFluidContent content = CauldronFluidContent.getForBlock(state.getBlock());
        // The check is repeated so this method works on its own for any state passed in.
        if (content == null || content.currentLevel(state) <= 0) {
            return;
        }

        // A null levelProperty means the cauldron has a single level and is emptied at once.
        // Otherwise level 3 becomes 2, and level 1 becomes an empty cauldron.
        if (content.levelProperty != null && state.getValue(content.levelProperty) > 1) {
            level.setBlockAndUpdate(pos, state.setValue(content.levelProperty, state.getValue(content.levelProperty) - 1));
            return;
        }

        level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
    }

    private static void applyFluidEffect(Player player, Fluid fluid) {
        Level level = player.level();
        // Checking the tag as well as the constant treats any fluid tagged as water (or as lava,
        // below) the same way.
        if (fluid == Fluids.WATER || fluid.is(FluidTags.WATER)) {
            player.clearFire();
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.7F, 1.1F);
        } else if (fluid == Fluids.LAVA || fluid.is(FluidTags.LAVA)) {
            player.igniteForSeconds(5.0F);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.7F, 0.7F);
        } else if (fluid == ModFluids.MEAT_SOURCE.get() || fluid == ModFluids.MEAT_FLOWING.get()) {
            // Adds 2 nutrition with a 0.5 saturation modifier.
            player.getFoodData().eat(2, 0.5F);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.7F, 0.9F);
        } else {
            // Other fluids have no effect and only play the sound at normal pitch.
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.7F, 1.0F);
        }
    }
}
