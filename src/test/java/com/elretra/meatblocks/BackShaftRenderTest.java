/*
 * Checks how the meat packer's back shaft is lit and placed, both by the block entity renderer and
 * by the Flywheel visual, for a packer facing east at POS. Each test reads the shaft's position
 * and packed light, then puts fire in the block behind the packer and expects the light to follow
 * the brighter source.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.place;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.OrientedRotatingVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

import standin.Host;

class BackShaftRenderTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * With the packer facing east its back face is west, so this is the block the shaft reaches
     * toward.
     */
    private static final BlockPos BEHIND = POS.relative(Direction.WEST);
    private final ServerLevel level = Host.newLevel();
    private final MeatPackerBlockEntity packer = place(level, POS,
            ModBlocks.MEAT_PACKER.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST));

    private MultiBufferSource.Vertex renderShaft() {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Builds the renderer from the registered provider and renders at partial tick zero,
        // passing block light 7 and sky light 3.
        BlockEntityRenderers.get(ModBlockEntities.MEAT_PACKER.get()).create(new BlockEntityRendererProvider.Context())
                .render(packer, 0.0F, new PoseStack(), buffers, LightTexture.pack(7, 3), OverlayTexture.NO_OVERLAY);
        return buffers.vertices(RenderType.solid()).get(0);
    }

    @Test
    void halfShaftOnTheBackFaceTakesTheBrighterLightOfBlockAndBehind() {
        MultiBufferSource.Vertex shaft = renderShaft();
        // The first solid vertex lies at x -1, on the west side where the back face is.
        assertEquals(-1.0F, shaft.x);
        // Sky light reads 15 although 3 was passed, so the shaft's light is taken from the world
        // rather than from the packed value given to render.
        assertEquals(LightTexture.pack(7, 15), shaft.light);
        level.setBlockAndUpdate(BEHIND, Blocks.FIRE.defaultBlockState());
        // Fire behind raises block light to 15, so the shaft takes the brighter of its own block
        // and the one behind.
        assertEquals(LightTexture.pack(15, 15), renderShaft().light);
    }

    @Test
    void visualTakesTheSameLightAndTracksBothSections() {
        var visual = (OrientedRotatingVisual<?>) SimpleBlockEntityVisualizer.factory(ModBlockEntities.MEAT_PACKER.get())
                .create(new VisualizationContext() { }, packer, 0.0F);
        assertEquals(Direction.WEST, visual.rotatingModel().to);
        assertEquals(LightTexture.pack(0, 15), visual.rotatingModel().light);
        level.setBlockAndUpdate(BEHIND, Blocks.FIRE.defaultBlockState());
        // The fire is expected to show only after updateLight runs.
        visual.updateLight(0.0F);
        assertEquals(LightTexture.pack(15, 15), visual.rotatingModel().light);
        LongOpenHashSet sections = new LongOpenHashSet();
        visual.setSectionCollector(sections::addAll);
        // POS at x 0 and BEHIND at x -1 fall in section columns 0 and -1, so tracking both light
        // sources gives two sections.
        assertEquals(2, sections.size());
    }
}
