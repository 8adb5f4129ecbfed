/*
 * On the server, draws undead mobs and animals to attractive bait blocks, and undead mobs also to
 * attractive meat arrows. Each entity post-tick, onEntityTick first continues the mob's stored
 * lure through updateActiveLure, which moves the mob or holds it at the target and reports whether
 * the lure still holds. Once it does not, findLure may pick a new lure: the closer of the nearest
 * arrow and the nearest bait. Per-mob state lives in two static maps, one for the current lure and
 * one for bait cooldowns.
 */
package com.elretra.meatblocks.world;

import com.elretra.meatblocks.blockentity.BaitBlockEntity;
import com.elretra.meatblocks.entity.MeatArrowEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class LureHandler
{
    private static final double BAIT_RANGE = 10.0D;
    private static final double ARROW_RANGE = 15.0D;
    /**
     * Measured from arrival at the bait; a mob that never arrives stops after BAIT_GIVE_UP_TICKS,
     * and both outcomes block bait for BAIT_COOLDOWN_TICKS.
     */
    private static final long BAIT_STAND_TICKS = 200L;
    private static final long BAIT_GIVE_UP_TICKS = 600L;
    private static final long BAIT_COOLDOWN_TICKS = 1200L;

    /**
     * Both maps are keyed by mob UUID, touched only on the server, and entries are dropped once
     * the mob is dead or no longer lurable.
     */
    private static final Map<UUID, LureState> ACTIVE_LURES = new HashMap<>();
    /**
     * Holds the game time from which the mob may take a bait lure again; a missing entry means no
     * cooldown.
     */
    private static final Map<UUID, Long> BAIT_COOLDOWNS = new HashMap<>();

    public static void onEntityTick(EntityTickEvent.Post event)
    {
        // The state is the server's; a client copy shares the mob's UUID and must not touch it.
        if (event.getEntity().level().isClientSide)
        {
            return;
        }

        // Any entity that cannot be lured loses its entries here, so dead mobs drop out of both
        // maps.
        if (!(event.getEntity() instanceof Mob mob) || !mob.isAlive() || !isLuredMob(mob))
        {
            ACTIVE_LURES.remove(event.getEntity().getUUID());
            BAIT_COOLDOWNS.remove(event.getEntity().getUUID());

            return;
        }

        ServerLevel level = (ServerLevel) mob.level();
        long gameTime = level.getGameTime();
        LureState activeLure = ACTIVE_LURES.get(mob.getUUID());

        if (activeLure != null && updateActiveLure(level, mob, activeLure, gameTime))
        {
            return;
        }

        // Reached when there was no lure or updateActiveLure ended it, so a new search can follow,
        // possibly in the same tick.
        ACTIVE_LURES.remove(mob.getUUID());

        // The search scans thousands of block positions, so it runs only on every tenth tick of
        // the mob's own counter.
        if (mob.tickCount % 10 != 0)
        {
            return;
        }

        LureState nextLure = findLure(level, mob, gameTime);

        if (nextLure != null)
        {
            ACTIVE_LURES.put(mob.getUUID(), nextLure);
            updateActiveLure(level, mob, nextLure, gameTime);
        }
    }

    /**
     * Returns true while the lure should stay active; both bait timeouts also start the cooldown.
     */
    private static boolean updateActiveLure(ServerLevel level, Mob mob, LureState lure, long gameTime)
    {
        // Cleared every tick, so a lured mob drops any target it had or gains meanwhile.
        mob.setTarget(null);

        if (lure.kind == LureKind.ARROW)
        {
            // The arrow is found again by its runtime entity id; the lure ends once the arrow is
            // gone, unattractive or more than 15 blocks away.
            if (!(level.getEntity(lure.entityId) instanceof MeatArrowEntity arrow) || !arrow.isAttractive() || arrow.distanceToSqr(mob) > ARROW_RANGE * ARROW_RANGE)
            {
                return false;
            }

            mob.getNavigation().moveTo(arrow, 1.2D);

            return true;
        }

        if (!(level.getBlockEntity(lure.pos) instanceof BaitBlockEntity bait) || !bait.isAttractive())
        {
            return false;
        }

        Vec3 target = Vec3.atCenterOf(lure.pos);
        double distance = mob.position().distanceToSqr(target);

        // Within 1.5 blocks of the block center the mob counts as arrived, stops and faces the
        // bait.
        if (distance <= 1.5D * 1.5D)
        {
            mob.getNavigation().stop();
            mob.getLookControl().setLookAt(target.x, target.y, target.z);

            // -1 means not yet arrived, so only the first arrival tick is recorded.
            if (lure.reachedAt < 0L)
            {
                lure.reachedAt = gameTime;
            }

            // Arriving at tick 5000, the mob stands until tick 5200, then cannot take bait until
            // tick 6400.
            if (gameTime - lure.reachedAt >= BAIT_STAND_TICKS)
            {
                BAIT_COOLDOWNS.put(mob.getUUID(), gameTime + BAIT_COOLDOWN_TICKS);
                return false;
            }

            return true;
        }

        // Counted from when the lure began: a mob not within range at tick 1600 of a lure started
        // at tick 1000 gives up with a cooldown to tick 2800.
        if (distance > 1.5D * 1.5D && gameTime - lure.startedAt >= BAIT_GIVE_UP_TICKS)
        {
            BAIT_COOLDOWNS.put(mob.getUUID(), gameTime + BAIT_COOLDOWN_TICKS);
            return false;
        }

        mob.getNavigation().moveTo(target.x, target.y, target.z, 1.2D);

        return true;
    }

    private static LureState findLure(ServerLevel level, Mob mob, long gameTime)
    {
        MeatArrowEntity arrow = isUndead(mob) ? nearestMeatArrow(level, mob) : null;
        // Bait is skipped until the cooldown tick; the default 0 never blocks.
        BlockPos bait = gameTime >= BAIT_COOLDOWNS.getOrDefault(mob.getUUID(), 0L) ? nearestBait(level, mob) : null;

        if (arrow == null && bait == null)
        {
            return null;
        }

        double arrowDistance = arrow == null ? Double.MAX_VALUE : arrow.distanceToSqr(mob);
        double baitDistance = bait == null ? Double.MAX_VALUE : mob.position().distanceToSqr(Vec3.atCenterOf(bait));

        // Equal distances favor the arrow.
        return arrowDistance <= baitDistance ? LureState.arrow(arrow, gameTime) : LureState.bait(bait, gameTime);
    }

    private static MeatArrowEntity nearestMeatArrow(ServerLevel level, Mob mob)
    {
        // The box reaches past the 15-block radius, so the loop keeps only arrows within 15
        // blocks.
        List<MeatArrowEntity> arrows = level.getEntitiesOfClass(
                MeatArrowEntity.class,
                mob.getBoundingBox().inflate(ARROW_RANGE),
                MeatArrowEntity::isAttractive);
        MeatArrowEntity nearest = null;
        double nearestDistance = ARROW_RANGE * ARROW_RANGE;

        for (MeatArrowEntity arrow : arrows)
        {
            double distance = arrow.distanceToSqr(mob);

            if (distance <= nearestDistance)
            {
                nearestDistance = distance;
                nearest = arrow;
            }
        }

        return nearest;
    }

    private static BlockPos nearestBait(ServerLevel level, Mob mob)
    {
        BlockPos center = mob.blockPosition();
        BlockPos nearest = null;
        double nearestDistance = BAIT_RANGE * BAIT_RANGE;

        // Scans a 21 by 21 by 9 cube, 3969 positions, and keeps only centers within BAIT_RANGE.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-10, -4, -10), center.offset(10, 4, 10)))
        {
            double distance = mob.position().distanceToSqr(Vec3.atCenterOf(pos));

            // The distance test runs first, so block entities are looked up only for positions
            // that could still win.
            if (distance > nearestDistance || !(level.getBlockEntity(pos) instanceof BaitBlockEntity bait) || !bait.isAttractive())
            {
                continue;
            }

            nearestDistance = distance;
            // betweenClosed reuses one mutable position, so the kept one is copied.
            nearest = pos.immutable();
        }

        return nearest;
    }

    private static boolean isLuredMob(Mob mob)
    {
        return isUndead(mob) || mob instanceof Animal;
    }

    private static boolean isUndead(Mob mob)
    {
        return mob.getType().is(EntityTypeTags.UNDEAD);
    }

    private enum LureKind
    {
        BAIT,
        ARROW
    }

    /**
     * One lure in progress: pos serves only bait and entityId only arrows, holding BlockPos.ZERO
     * or -1 otherwise.
     */
    private static final class LureState
    {
        private final LureKind kind;
        private final BlockPos pos;
        private final int entityId;
        private final long startedAt;
        /**
         * Game time when the mob first came within 1.5 blocks of the bait, or -1 until then.
         */
        private long reachedAt = -1L;

        private LureState(LureKind kind, BlockPos pos, int entityId, long startedAt)
        {
            this.kind = kind;
            this.pos = pos;
            this.entityId = entityId;
            this.startedAt = startedAt;
        }

        private static LureState bait(BlockPos pos, long gameTime)
        {
            return new LureState(LureKind.BAIT, pos, -1, gameTime);
        }

        private static LureState arrow(MeatArrowEntity arrow, long gameTime)
        {
            return new LureState(LureKind.ARROW, BlockPos.ZERO, arrow.getId(), gameTime);
        }
    }

    private LureHandler()
    {
    }
}
