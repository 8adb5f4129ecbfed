/*
 * Drives the slaughterhouse end to end in a level made by the host. Mobs in front of the turning
 * block are hurt and killed, their drops go into its inventory, and their bodies become meat fluid
 * that a meat packer to the east draws off. Further tests switch processing off through the static
 * config, resize the zone with the screen's buttons and check the outline it draws, compute
 * working areas for several facings directly, and load an old save before breaking the block.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.spawn;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.block.SlaughterhouseBlock;
import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.client.KillZoneRenderer;
import com.elretra.meatblocks.client.screen.SlaughterhouseScreen;
import com.elretra.meatblocks.config.MeatBlocksConfig;
import com.elretra.meatblocks.menu.SlaughterhouseMenu;
import com.elretra.meatblocks.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class SlaughterhouseTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * JUnit builds a new instance for each test, so these initialisers run again and no test
     * shares a level or block entity with another.
     */
    private final ServerLevel level = Host.newLevel();
    private final SlaughterhouseBlockEntity slaughterhouse = place(level, POS, ModBlocks.SLAUGHTERHOUSE.get().defaultBlockState());

    /**
     * The config value is static and outlives the test instance, so the test that disables
     * processing would otherwise leave it off for every later test in the JVM.
     */
    @AfterEach
    void restoreConfig() {
        MeatBlocksConfig.ENABLE_SLAUGHTERHOUSE_PROCESSING.set(true);
    }

    private boolean active() {
        // ACTIVE is read from the block state in the level, not from the block entity.
        return level.getBlockState(POS).getValue(SlaughterhouseBlock.ACTIVE);
    }

    private int meat() {
        // Meat fluid in millibuckets held in the one tank, index 0.
        return slaughterhouse.fluidHandler().getFluidInTank(0).getAmount();
    }

    @Test
    void killsMobsInItsZoneKeepingTheirDropsAndMakingMeat() {
        // The cows start at 10 health. The first cow, the zombie and the player stand north of the
        // block at negative z; the second cow is south of it at z 3.5.
        LivingEntity cow = spawn(level, EntityType.COW.create(level), 0.5, 64, -1.5);
        LivingEntity zombie = spawn(level, EntityType.ZOMBIE.create(level), 1.0, 64, -2.5);
        ServerPlayer player = player(level, -0.5, 64, -1.0);
        LivingEntity outside = spawn(level, EntityType.COW.create(level), 0.5, 64, 3.5);
        // No shaft drives it here, so the speed is set by hand.
        slaughterhouse.setSpeed(16.0F);
        tick(level, 1);
        // A single tick must start the work, raise ACTIVE and take the cow from 10 to 5 health.
        assertTrue(active());
        assertEquals(5.0F, cow.getHealth());
        // Ticks add up: ACTIVE is off again by tick 6, the cow is dead by tick 22 and the zombie
        // by tick 64.
        tick(level, 5);
        assertFalse(active());
        tick(level, 16);
        assertFalse(cow.isAlive());
        tick(level, 42);
        assertFalse(zombie.isAlive());
        // Beef goes to slot 0 and rotten flesh to slot 1, in the order the mobs died, and no item
        // entities are left loose near the block.
        assertEquals(List.of(Items.BEEF, Items.ROTTEN_FLESH), List.of(slaughterhouse.inventory().getStackInSlot(0).getItem(),
                slaughterhouse.inventory().getStackInSlot(1).getItem()));
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5)).isEmpty());
        // The cow and zombie together give 400 mB, and the silverfish below adds 100, making 500.
        assertEquals(400, meat());
        // The player and the cow behind the block keep full health, 20 and 10.
        assertEquals(20.0F, player.getHealth());
        assertEquals(10.0F, outside.getHealth());
        LivingEntity silverfish = spawn(level, EntityType.SILVERFISH.create(level), 0.5, 64, -1.5);
        tick(level, 42);
        assertFalse(silverfish.isAlive());
        assertEquals(500, meat());
        // A packer on the east side takes all 500 mB within one tick and leaves the slaughterhouse
        // tank empty.
        MeatPackerBlockEntity packer = place(level, POS.relative(Direction.EAST), ModBlocks.MEAT_PACKER.get().defaultBlockState());
        tick(level, 1);
        assertEquals(500, packer.fluidHandler().getFluidInTank(0).getAmount());
        assertEquals(0, meat());
    }

    @Test
    void processingTurnedOffInConfigHurtsNothing() {
        // Processing is off before any tick, so even at speed 64 for 40 ticks the cow keeps all 10
        // health and ACTIVE is off at the end.
        MeatBlocksConfig.ENABLE_SLAUGHTERHOUSE_PROCESSING.set(false);
        LivingEntity cow = spawn(level, EntityType.COW.create(level), 0.5, 64, -1.5);
        slaughterhouse.setSpeed(64.0F);
        tick(level, 40);
        assertEquals(10.0F, cow.getHealth());
        assertFalse(active());
    }

    @Test
    void screenButtonsResizeTheZoneAndShowItsOutline() {
        ServerPlayer player = player(level, 0.5, 64, 2.5);
        // Client-side code reads the player from Minecraft's instance, so it is set before the
        // screen and the renderer run.
        Minecraft.getInstance().player = player;
        // Using the block with an empty hand opens its menu on the player, and the screen is then
        // built around that menu.
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.SOUTH, POS, false));
        SlaughterhouseScreen screen = new SlaughterhouseScreen((SlaughterhouseMenu) player.containerMenu, player.getInventory(), Component.literal(""));
        screen.init(Minecraft.getInstance(), 176, 132);
        List<AbstractWidget> buttons = screen.children();
        // Buttons 2 and 3 are pressed four times each and button 5 once; afterwards the sizes must
        // read X 5, Y 1, Z 2.
        for (int i = 0; i < 4; i++) {
            ((Button) buttons.get(2)).onPress();
            ((Button) buttons.get(3)).onPress();
        }
        ((Button) buttons.get(5)).onPress();
        assertEquals(List.of(5, 1, 2), List.of(slaughterhouse.killZoneX(), slaughterhouse.killZoneY(), slaughterhouse.killZoneZ()));

        // Vertices already in the lines buffer are counted first, so the outline's 24 (two for
        // each of a box's 12 edges) can be sliced out after them.
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        int drawn = buffers.vertices(RenderType.lines()).size();
        // With the camera at (0, 64, 0), outline coordinates come out relative to that point.
        Camera camera = new Camera();
        camera.setPosition(new Vec3(0, 64, 0));
        Button bounds = (Button) buttons.get(0);
        bounds.onPress();
        assertEquals("Bounds: On", bounds.getMessage().getString());
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
        List<MultiBufferSource.Vertex> box = buffers.vertices(RenderType.lines()).subList(drawn, drawn + 24);
        // -2.01 is -2 less 0.01, so the corner is (-2, 64, -2) pushed outward. A 5-wide zone
        // centred on x 0.5 runs from -2 to 3, and a 2-deep zone off the north face runs from z 0
        // to -2.
        assertEquals(-2.01F, box.get(0).x, 1.0E-4F);
        assertEquals(-0.01F, box.get(0).y, 1.0E-4F);
        assertEquals(-2.01F, box.get(0).z, 1.0E-4F);
        // A second press hides the outline: the next render adds no line vertices, and the block
        // is no longer reported as visible.
        bounds.onPress();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
        assertEquals(drawn + 24, buffers.vertices(RenderType.lines()).size());
        assertFalse(KillZoneRenderer.isVisible(POS));
    }

    @Test
    void zoneStartsAtTheFrontFaceCentredAcrossIt() {
        // Facing east with (3, 2, 4), the box starts at the east face x 1 and runs 4 out to x 5,
        // rises 2 from y 64, and spans 3 across z centred on 0.5, from -1 to 2.
        assertEquals(new AABB(1, 64, -1, 5, 66, 2), SlaughterhouseBlock.workingArea(POS, Direction.EAST, 3, 2, 4));
        assertEquals(new AABB(-1, 64, -1, 2, 67, 0), SlaughterhouseBlock.workingArea(POS, Direction.NORTH, 3, 3, 1));
        // Facing up, depth 5 runs from the top face at y 65 to 70, size 2 spans x from -0.5 to 1.5
        // and size 3 spans z from -1 to 2. Facing down, depth 2 runs from y 64 down to 62.
        assertEquals(new AABB(-0.5, 65, -1, 1.5, 70, 2), SlaughterhouseBlock.workingArea(POS, Direction.UP, 2, 3, 5));
        assertEquals(new AABB(0, 62, 0, 1, 64, 1), SlaughterhouseBlock.workingArea(POS, Direction.DOWN, 1, 1, 2));
    }

    @Test
    void breakingDropsItsSlotsAndOldSavesKeepTheirWidth() {
        CompoundTag legacy = new CompoundTag();
        // A tag holding only the old KillZoneWidth key, set to 9, must load as sizes 5, 3 and 3.
        legacy.putInt("KillZoneWidth", 9);
        slaughterhouse.loadWithComponents(legacy, level.registryAccess());
        assertEquals(List.of(5, 3, 3), List.of(slaughterhouse.killZoneX(), slaughterhouse.killZoneY(), slaughterhouse.killZoneZ()));
        // After the block is removed, the first item entity found near it must hold all seven beef
        // from slot 4.
        slaughterhouse.inventory().setStackInSlot(4, new ItemStack(Items.BEEF, 7));
        level.removeBlock(POS, false);
        assertEquals(7, level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 63, -1, 2, 66, 2)).get(0).getItem().getCount());
    }
}
