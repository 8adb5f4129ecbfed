/*
 * Speeds up mob spawners touching meat fluid, on each server level every tenth game tick. For
 * every player it scans the cube reaching 16 blocks out on each axis, skipping positions already
 * visited this pass. Each spawner whose own block or one of its six neighbors holds meat source or
 * flowing fluid gets a shorter countdown to its next spawn, written through the spawner's saved
 * Delay value.
 */
package com.elretra.meatblocks.world;

import com.elretra.meatblocks.registry.ModFluids;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class MeatSpawnerBoostHandler
{
    private static final int SCAN_RADIUS = 16;
    private static final int MIN_DELAY = 1;
    private static final int BOOST_INTERVAL_TICKS = 10;
    private static final int DELAY_REDUCTION_TICKS = 40;

    public static void onLevelTick(LevelTickEvent.Post event)
    {
        if (!(event.getLevel() instanceof ServerLevel level) || level.getGameTime() % BOOST_INTERVAL_TICKS != 0)
        {
            return;
        }

        // Shared across players, so overlapping scan areas boost each spawner at most once per
        // pass.
        Set<BlockPos> checked = new HashSet<>();

        for (ServerPlayer player : level.players())
        {
            BlockPos center = player.blockPosition();

            for (BlockPos pos : BlockPos.betweenClosed(center.offset(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS), center.offset(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS)))
            {
                // Copied because betweenClosed reuses one mutable position and the set needs
                // stable keys.
                BlockPos immutable = pos.immutable();

                // Adding to checked comes first, so every position is looked up at most once per
                // pass.
                if (!checked.add(immutable) || !(level.getBlockEntity(immutable) instanceof SpawnerBlockEntity spawner) || !touchesMeat(level, immutable))
                {
                    continue;
                }

                boostSpawner(level, immutable, spawner);
            }
        }
    }

    private static boolean touchesMeat(ServerLevel level, BlockPos pos)
    {
        if (isMeat(level, pos))
        {
            return true;
        }

        for (Direction direction : Direction.values())
        {
            if (isMeat(level, pos.relative(direction)))
            {
                return true;
            }
        }

        return false;
    }

    private static boolean isMeat(ServerLevel level, BlockPos pos)
    {
        return level.getFluidState(pos).is(ModFluids.MEAT_SOURCE.get()) || level.getFluidState(pos).is(ModFluids.MEAT_FLOWING.get());
    }

    private static void boostSpawner(ServerLevel level, BlockPos pos, SpawnerBlockEntity spawnerBlockEntity)
    {
        BaseSpawner spawner = spawnerBlockEntity.getSpawner();
        CompoundTag tag = spawner.save(new CompoundTag());
        int delay = tag.getShort("Delay");

        // A negative delay is treated as already at the minimum, so it is left alone
        if (delay < 0)
        {
            delay = MIN_DELAY;
        }

        if (delay <= MIN_DELAY)
        {
            return;
        }

        // Halves long delays and subtracts 40 from shorter ones, never below 1: 200 becomes 100,
        // 60 becomes 20, 30 becomes 1.
        int boostedDelay = Math.max(MIN_DELAY, Math.min(delay / 2, delay - DELAY_REDUCTION_TICKS));

        tag.putShort("Delay", (short) boostedDelay);
        // Loading the edited tag is how the new delay reaches the spawner; the block is then
        // marked changed and sent to clients.
        spawner.load(level, pos, tag);
        spawnerBlockEntity.setChanged();
        BlockState state = level.getBlockState(pos);
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
    }

    private MeatSpawnerBoostHandler()
    {
    }
}
