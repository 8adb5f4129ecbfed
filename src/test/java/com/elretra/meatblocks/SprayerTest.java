/*
 * Tests the sprayer, which takes fluid poured in from above and acts on blocks and mobs beneath
 * it. Water puts out fire and turns grass to farmland, lava hurts mobs and dries farmland to dirt,
 * and meat fluid ages crops. Fluid of any other type is refused when filling. A partial tank left
 * standing empties, some fluid passes to a sprayer stacked below, and the renderer draws the
 * tank's fluid.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.meat;
import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.spawn;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.blockentity.SprayerBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

class SprayerTest {
    /**
     * Placed at y 70, so the targets at y 60 to 69 lie below it.
     */
    private static final BlockPos POS = new BlockPos(0, 70, 0);
    private static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;
    private final ServerLevel level = Host.newLevel();
    private final SprayerBlockEntity sprayer = place(level, POS, ModBlocks.SPRAYER.get().defaultBlockState());

    /**
     * Fills through the block's fluid capability on its top face and returns how many mB were
     * accepted.
     */
    private int pour(FluidStack fluid) {
        return level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.UP).fill(fluid, EXECUTE);
    }

    private Block block(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    @Test
    void waterTurnsDirtToFarmlandOnTheThirdSprayAndPutsOutFire() {
        level.setBlockAndUpdate(new BlockPos(2, 60, -2), Blocks.GRASS_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(3, 65, 0), Blocks.DIRT.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 69, 0), Blocks.FIRE.defaultBlockState());
        // All 1000 mB are accepted. Fire directly under the sprayer is gone after tick 1, and the
        // grass ten blocks down is still grass after tick 2 and farmland after tick 3, while the
        // dirt at x 3 stays dirt.
        assertEquals(1000, pour(new FluidStack(Fluids.WATER, 1000)));
        tick(level, 1);
        assertEquals(Blocks.AIR, block(0, 69, 0));
        tick(level, 1);
        assertEquals(Blocks.GRASS_BLOCK, block(2, 60, -2));
        tick(level, 1);
        assertEquals(List.of(Blocks.FARMLAND, Blocks.DIRT), List.of(block(2, 60, -2), block(3, 65, 0)));
    }

    @Test
    void lavaHurtsMobsBelowAndTurnsFarmlandToDirt() {
        // In one tick the cow standing on the farmland goes from 10 to 9.5 health, and the
        // farmland turns to dirt.
        level.setBlockAndUpdate(new BlockPos(0, 60, 0), Blocks.FARMLAND.defaultBlockState());
        LivingEntity cow = spawn(level, EntityType.COW.create(level), 0.5, 61, 0.5);
        pour(new FluidStack(Fluids.LAVA, 250));
        tick(level, 1);
        assertEquals(9.5F, cow.getHealth());
        assertEquals(Blocks.DIRT, block(0, 60, 0));
    }

    @Test
    void meatGrowsCropsAndOtherFluidsAreRefused() {
        BlockPos wheat = new BlockPos(-1, 62, 1);
        // Wheat starts at age 0, and one tick of meat spray must raise it to at least 2.
        level.setBlockAndUpdate(wheat, Blocks.WHEAT.defaultBlockState());
        pour(meat(250));
        tick(level, 1);
        assertTrue(level.getBlockState(wheat).getValue(CropBlock.AGE) >= 2);
        // A brand-new fluid type with its own source fluid; fill must accept none of its 500 mB.
        FluidType otherType = new FluidType(FluidType.Properties.create());
        assertEquals(0, pour(new FluidStack(new BaseFlowingFluid.Source(new BaseFlowingFluid.Properties(() -> otherType, () -> null, () -> null)), 500)));
    }

    @Test
    void aStalePartialTankEmptiesAndASharePassesToTheTankBelow() {
        // A second sprayer sits directly below, at (0, 69, 0).
        SprayerBlockEntity below = place(level, POS.below(), ModBlocks.SPRAYER.get().defaultBlockState());
        // After a full 1000 mB pour and four ticks, the lower tank still holds nothing.
        pour(new FluidStack(Fluids.WATER, 1000));
        tick(level, 4);
        assertEquals(0, below.fluidStack().getAmount());
        // A 250 mB pour then lets exactly 1 mB reach the lower tank within one tick.
        pour(new FluidStack(Fluids.WATER, 250));
        tick(level, 1);
        assertEquals(1, below.fluidStack().getAmount());
        // After a 100 mB pour the top tank still holds exactly 100 at tick 99 and is empty at tick
        // 100.
        pour(new FluidStack(Fluids.WATER, 100));
        tick(level, 99);
        assertEquals(100, sprayer.fluidStack().getAmount());
        tick(level, 1);
        assertTrue(sprayer.fluidStack().isEmpty());
    }

    @Test
    void rendererDrawsTwoPlanesInTheFluidsTint() {
        pour(new FluidStack(Fluids.WATER, 500));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The renderer comes from the registered provider with a bare context and is drawn at full
        // light with no overlay.
        BlockEntityRenderers.get(ModBlockEntities.SPRAYER.get()).create(new BlockEntityRendererProvider.Context())
                .render(sprayer, 0.0F, new PoseStack(), buffers, LightTexture.pack(15, 15), OverlayTexture.NO_OVERLAY);
        // 16 translucent vertices, all in one colour, at only two heights: 1/64 and 61/64 of a
        // block.
        List<MultiBufferSource.Vertex> vertices = buffers.vertices(RenderType.translucent());
        assertEquals(16, vertices.size());
        assertTrue(vertices.stream().allMatch(vertex -> vertex.color == 0xFF3F76E4));
        assertEquals(List.of(1.0F / 64.0F, 61.0F / 64.0F), vertices.stream().map(vertex -> vertex.y).distinct().toList());
    }
}
