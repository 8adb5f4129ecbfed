/*
 * Static helpers the tests import to build a scene. place sets a block and returns its block
 * entity, spawn and player position entities and add them, tick steps the level, and meat builds a
 * stack of the mod's meat fluid.
 */
package com.elretra.meatblocks;

import com.elretra.meatblocks.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Shared set-up for tests: blocks, players and mobs put into a level the host made, then ticked.
 */
final class TestWorld {
    private TestWorld() {
    }

    /**
     * The cast is unchecked, so asking for the wrong block-entity type fails with a
     * ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(ServerLevel level, BlockPos pos, BlockState state) {
        level.setBlockAndUpdate(pos, state);
        return (T) level.getBlockEntity(pos);
    }

    static <T extends Entity> T spawn(ServerLevel level, T entity, double x, double y, double z) {
        // The position is set before the entity joins the level, and the same object is returned
        // so callers keep a typed handle.
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        return spawn(level, new ServerPlayer(level), x, y, z);
    }

    /**
     * Calls level.tick once per count; zero or a negative count does nothing.
     */
    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    static FluidStack meat(int amount) {
        return new FluidStack(ModFluids.MEAT_SOURCE.get(), amount);
    }
}
