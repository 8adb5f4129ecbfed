/*
 * Checks that vanilla spawners with meat fluid on top and a player nearby have their spawn delay
 * cut every ten ticks. A spawner without meat, and one far from the player, keep theirs.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elretra.meatblocks.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

import org.junit.jupiter.api.Test;

import standin.Host;

class SpawnerBoostTest {
    private final ServerLevel level = Host.newLevel();

    /**
     * Places a spawner at (x, 64, 0), loads Delay 200 into its spawner logic and, when asked, puts
     * a meat fluid block on top at y 65 so the two touch.
     */
    private SpawnerBlockEntity spawner(int x, boolean touchingMeat) {
        SpawnerBlockEntity spawner = place(level, new BlockPos(x, 64, 0), Blocks.SPAWNER.defaultBlockState());
        CompoundTag tag = new CompoundTag();
        tag.putShort("Delay", (short) 200);
        spawner.getSpawner().load(level, spawner.getBlockPos(), tag);
        if (touchingMeat) {
            level.setBlockAndUpdate(new BlockPos(x, 65, 0), ModBlocks.MEAT_FLUID_BLOCK.get().defaultBlockState());
        }
        return spawner;
    }

    private static int delay(SpawnerBlockEntity spawner) {
        // Reads Delay back by saving the spawner logic into a fresh tag.
        return spawner.getSpawner().save(new CompoundTag()).getShort("Delay");
    }

    @Test
    void spawnersTouchingMeatNearAPlayerHaveTheirDelayCutEveryTenTicks() {
        player(level, 0, 64, 0);
        SpawnerBlockEntity boosted = spawner(5, true);
        SpawnerBlockEntity dry = spawner(-5, false);
        SpawnerBlockEntity far = spawner(20, true);
        // Nothing changes over the first nine ticks. On tick 10 only the boosted spawner drops,
        // 200 to 100, then to 50 at tick 20, 10 at tick 30 and 1 by tick 50.
        tick(level, 9);
        assertEquals(200, delay(boosted));
        tick(level, 1);
        assertEquals(List.of(100, 200, 200), List.of(delay(boosted), delay(dry), delay(far)));
        tick(level, 10);
        assertEquals(50, delay(boosted));
        tick(level, 10);
        assertEquals(10, delay(boosted));
        tick(level, 20);
        assertEquals(1, delay(boosted));
    }
}
