/*
 * Checks the meat arrow: shooting it from a bow or dispenser, undead mobs following it while it is
 * attractive, rendering the arrow and then a splat on the face it sticks to, and keeping that
 * state through save and load. The level and a five-arrow ammo stack are instance fields, so each
 * test method gets new ones under JUnit's default per-method lifecycle.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.spawn;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.entity.MeatArrowEntity;
import com.elretra.meatblocks.registry.ModEntityTypes;
import com.elretra.meatblocks.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Host;

class MeatArrowTest {
    private final ServerLevel level = Host.newLevel();
    private final ItemStack ammo = new ItemStack(ModItems.MEAT_ARROW.get(), 5);

    /**
     * Spawns an arrow at (x, y, 0.5), the centre of its block along z, with the shared ammo stack
     * as its item.
     */
    private MeatArrowEntity arrow(double x, double y) {
        return spawn(level, new MeatArrowEntity(level, x, y, 0.5, ammo), x, y, 0.5);
    }

    @Test
    void bowsAndDispensersFireMeatArrowsThatCanBePickedUp() {
        // This is the bow path; the weapon argument is null.
        AbstractArrow shot = ModItems.MEAT_ARROW.get().createArrow(level, ammo, player(level, 0, 64, 0), null);
        assertInstanceOf(MeatArrowEntity.class, shot);
        assertEquals(AbstractArrow.Pickup.ALLOWED, shot.pickup);
        // asProjectile is the dispenser path, aimed east from (1, 64, 1).
        MeatArrowEntity dispensed = assertInstanceOf(MeatArrowEntity.class,
                ModItems.MEAT_ARROW.get().asProjectile(level, new Vec3(1, 64, 1), ammo, Direction.EAST));
        assertEquals(AbstractArrow.Pickup.ALLOWED, dispensed.pickup);
        // Neither creation path shrinks the ammo stack, so it still holds 5.
        assertEquals(5, ammo.getCount());
    }

    @Test
    void undeadButNotAnimalsFollowItForItsLureTime() {
        // Arrow at the origin, zombie 10 blocks east, cow 10 blocks west.
        arrow(0.5, 64);
        Mob zombie = spawn(level, EntityType.ZOMBIE.create(level), 10.5, 64, 0.5);
        Mob cow = spawn(level, EntityType.COW.create(level), -9.5, 64, 0.5);
        // After 100 ticks the zombie has moved more than 4.5 blocks toward the arrow, while the
        // cow has stayed at exactly its spawn x.
        tick(level, 100);
        assertTrue(zombie.getX() < 6.0);
        assertEquals(-9.5, cow.getX());
        // At tick 159 a target is set, and tick 160 clears it because the lure still holds. A
        // target set after tick 161 is still there after tick 162, so the lure has ended by then.
        tick(level, 59);
        zombie.setTarget(cow);
        tick(level, 1);
        assertNull(zombie.getTarget());
        tick(level, 1);
        zombie.setTarget(cow);
        tick(level, 1);
        assertSame(cow, zombie.getTarget());
    }

    @Test
    void stuckInABlockItRendersASplatOnTheHitFaceAndKeepsItAfterLoading() {
        // Stone at x = 5 lies in the arrow's path along y = 64.5.
        level.setBlockAndUpdate(new BlockPos(5, 64, 0), Blocks.STONE.defaultBlockState());
        MeatArrowEntity arrow = arrow(0.5, 64.5);
        var renderer = EntityRenderers.get(ModEntityTypes.MEAT_ARROW.get()).create(new EntityRendererProvider.Context());
        // The same buffers gather both renders below, each looked up by its own render type.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.render(arrow, 0.0F, 0.0F, new PoseStack(), buffers, 0);
        // Before flight, the arrow texture's cutout buffer receives one vertex.
        assertEquals(1, buffers.vertices(RenderType.entityCutout(MeatBlocks.resource("textures/entity/projectiles/meat_arrow.png"))).size());
        // Fired along +x at speed 1.5 with zero spread, it reaches the stone within 5 ticks.
        arrow.shoot(1, 0, 0, 1.5F, 0.0F);
        tick(level, 5);
        assertTrue(arrow.isStuckInBlock());
        // Flying east, the arrow strikes the stone's west face.
        assertEquals(Direction.WEST, arrow.splatDirection());
        renderer.render(arrow, 0.0F, 0.0F, new PoseStack(), buffers, 0);
        List<MultiBufferSource.Vertex> splat = buffers.vertices(RenderType.entityCutoutNoCull(MeatBlocks.resource("textures/entity/projectiles/splat.png")));
        assertEquals(4, splat.size());
        // All four splat vertices lie at x = -0.01 with normal -1 on x: one quad placed just off
        // the face and pointing west.
        assertTrue(splat.stream().allMatch(vertex -> vertex.x == -0.01F && vertex.normal[0] == -1.0F));

        // A new entity is built only from the saved tag, to show that stuck state and splat
        // direction are written and read back.
        MeatArrowEntity loaded = new MeatArrowEntity(ModEntityTypes.MEAT_ARROW.get(), level);
        loaded.load(arrow.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isStuckInBlock());
        assertEquals(Direction.WEST, loaded.splatDirection());
        // The loop starts at 5 because the saved arrow had already lived 5 ticks. It is still
        // attractive at ATTRACTIVE_TICKS ticks in total and stops being so one tick later, which
        // needs the saved age to carry over.
        for (int age = 5; age < MeatArrowEntity.ATTRACTIVE_TICKS; age++) {
            loaded.tick();
        }
        assertTrue(loaded.isAttractive());
        loaded.tick();
        assertTrue(!loaded.isAttractive());
    }
}
