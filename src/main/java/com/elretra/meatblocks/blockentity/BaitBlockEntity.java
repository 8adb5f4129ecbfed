/*
 * Decides each server tick whether a bait block counts as attractive, from the fluids touching its
 * six faces. Meat fluid on any face clears the cooldown. Water sets a 600-tick cooldown that only
 * counts down once no water touches it. isAttractive reports whether that cooldown has run out.
 * The counter is saved to NBT, so a cooldown survives unloading.
 */
package com.elretra.meatblocks.blockentity;

import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class BaitBlockEntity extends BlockEntity {
    /**
     * 600 ticks is 30 seconds at the standard 20 ticks per second.
     */
    private static final int WATER_DAMPEN_TICKS = 600;

    /**
     * Ticks left before the bait is attractive again; 0 or less means attractive.
     */
    private int disabledTicks;

    public BaitBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.BAIT_BLOCK.get(), pos, blockState);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BaitBlockEntity blockEntity) {
        // Meat is checked before water, so a block touching both stays attractive with no
        // cooldown.
        if (blockEntity.hasMeatContact(level, pos)) {
            blockEntity.disabledTicks = 0;
            blockEntity.setChanged();
            return;
        }

        if (blockEntity.hasWaterContact(level, pos)) {
            // Water refills the counter to the full 600 on every tick it stays in contact, so the
            // countdown starts only after the water is gone.
            blockEntity.disabledTicks = WATER_DAMPEN_TICKS;
            blockEntity.setChanged();
            return;
        }

        // Counts down one per tick, so 600 ticks after the water leaves, isAttractive turns true.
        if (blockEntity.disabledTicks > 0) {
            blockEntity.disabledTicks--;
            blockEntity.setChanged();
        }
    }

    public boolean isAttractive() {
        return disabledTicks <= 0;
    }

    private boolean hasWaterContact(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (level.getFluidState(pos.relative(direction)).is(FluidTags.WATER)) {
                return true;
            }
        }

        return false;
    }

    private boolean hasMeatContact(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            FluidState state = level.getFluidState(pos.relative(direction));
            Fluid fluid = state.getType();
            if (fluid == ModFluids.MEAT_SOURCE.get() || fluid == ModFluids.MEAT_FLOWING.get()) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("DisabledTicks", disabledTicks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without this key reads as 0, so such a block loads as attractive.
        disabledTicks = tag.getInt("DisabledTicks");
    }
}
