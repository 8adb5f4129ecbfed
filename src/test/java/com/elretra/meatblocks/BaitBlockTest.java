/*
 * Checks the bait block against cows, a zombie and a silverfish placed along the x axis around
 * BAIT: which mobs walk to it, how nearby water and meat fluid switch its attraction, how long a
 * lured mob is left alone afterwards, and that a client-side copy of a mob leaves the server's
 * timers alone. Mobs spawn at y 64 and z 0.5, in line with the bait, and the level advances tick
 * by tick.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.spawn;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.blockentity.BaitBlockEntity;
import com.elretra.meatblocks.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.junit.jupiter.api.Test;

import standin.Host;

class BaitBlockTest {
    private static final BlockPos BAIT = new BlockPos(0, 64, 0);
    private final ServerLevel level = Host.newLevel();
    private final BaitBlockEntity bait = place(level, BAIT, ModBlocks.BAIT_BLOCK.get().defaultBlockState());

    private Mob mob(EntityType<? extends Mob> type, double x) {
        return spawn(level, type.create(level), x, 64, 0.5);
    }

    private static boolean standsByTheBait(Mob mob) {
        return mob.distanceToSqr(Vec3.atCenterOf(BAIT)) <= 1.5 * 1.5;
    }

    @Test
    void animalsAndUndeadWithinTenBlocksWalkToItAndStand() {
        Mob cow = mob(EntityType.COW, 8.5);
        Mob zombie = mob(EntityType.ZOMBIE, -7.5);
        Mob silverfish = mob(EntityType.SILVERFISH, 5.5);
        // At x 12.5 the far cow is 12 blocks from the bait centre at 0.5, beyond ten; the
        // silverfish at 5 blocks is in range but is neither animal nor undead.
        Mob farCow = mob(EntityType.COW, 12.5);
        tick(level, 100);
        assertTrue(standsByTheBait(cow) && standsByTheBait(zombie));
        assertTrue(cow.getNavigation().isDone());
        assertEquals(List.of(5.5, 12.5), List.of(silverfish.getX(), farCow.getX()));
    }

    @Test
    void waterDampensItForSixHundredTicksAndMeatRestoresItAtOnce() {
        BlockPos water = BAIT.relative(Direction.EAST);
        BlockPos meat = BAIT.relative(Direction.NORTH);
        level.setBlockAndUpdate(water, Blocks.WATER.defaultBlockState());
        Mob cow = mob(EntityType.COW, -7.5);
        // With water beside it the bait is not attractive, so the cow stays where it spawned.
        tick(level, 100);
        assertFalse(bait.isAttractive());
        assertEquals(-7.5, cow.getX());
        level.setBlockAndUpdate(meat, ModBlocks.MEAT_FLUID_BLOCK.get().defaultBlockState());
        // Meat fluid beside it restores attraction on the next tick even with water still there.
        tick(level, 1);
        assertTrue(bait.isAttractive());
        tick(level, 100);
        assertTrue(standsByTheBait(cow));
        level.removeBlock(meat, false);
        tick(level, 1);
        level.removeBlock(water, false);
        // Once the meat and then the water are gone, attraction stays off for 599 ticks and
        // returns on the 600th after the water's removal.
        tick(level, 599);
        assertFalse(bait.isAttractive());
        tick(level, 1);
        assertTrue(bait.isAttractive());
    }

    @Test
    void aMobThatStoodItsTimeIsNotLuredAgainUntilItsCooldownEnds() {
        Mob cow = mob(EntityType.COW, 8.5);
        // Three hundred ticks let the cow reach the bait and stand its time; setPos then puts it
        // back at its start.
        tick(level, 300);
        cow.setPos(8.5, 64, 0.5);
        tick(level, 300);
        // Still at 8.5 after another 300 ticks, so it is on cooldown.
        assertEquals(8.5, cow.getX());
        tick(level, 1000);
        // Within the next 1000 ticks the cooldown ends and the cow is lured again.
        assertTrue(standsByTheBait(cow));
    }

    @Test
    void theClientCopyOfALuredMobLeavesTheServersStandTimeAndCooldown() {
        Mob cow = mob(EntityType.COW, 8.5);
        // The copy lives in a separate level built with true and an empty player list.
        Mob clientCow = EntityType.COW.create(new Level(true) {
            @Override
            public List<Player> players() {
                return List.of();
            }
        });
        // Sharing the UUID makes it a copy of the same mob.
        clientCow.setUUID(cow.getUUID());
        for (int i = 0; i < 300; i++) {
            tick(level, 1);
            // Each server tick is followed by a tick event for the copy, so the two run
            // interleaved for 300 ticks.
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(clientCow));
        }
        cow.setPos(8.5, 64, 0.5);
        tick(level, 300);
        // The server cow still on cooldown shows the copy's ticks left its stand time and cooldown
        // unchanged.
        assertEquals(8.5, cow.getX());
    }
}
