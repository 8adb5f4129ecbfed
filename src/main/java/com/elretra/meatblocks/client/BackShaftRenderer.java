/*
 * Draws the rotating half shaft on a machine's back face on the non-instanced rendering path. When
 * Flywheel visualization is available, this renderer draws nothing, leaving the shaft to
 * `BackShaftVisual`. The shaft's light comes from `BackShaftLighting`, so the back face takes the
 * brighter of the machine's light and its neighbour's.
 */
package com.elretra.meatblocks.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.simibubi.create.content.kinetics.base.ShaftRenderer;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class BackShaftRenderer<T extends KineticBlockEntity> extends ShaftRenderer<T> {
    public BackShaftRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // This avoids drawing the shaft twice when Flywheel's instanced visual is active for this
        // level.
        if (VisualizationManager.supportsVisualization(blockEntity.getLevel())) {
            return;
        }

        // The rendered state only chooses the render type. The model itself is built from the
        // machine's own state.
        BlockState shaftState = getRenderedBlockState(blockEntity);
        RenderType renderType = getRenderType(blockEntity, shaftState);
        // Replaces the light the renderer was handed with the brighter of it and the light behind
        // the machine.
        int shaftLight = BackShaftLighting.packedLightAtBack(blockEntity, packedLight);

        KineticBlockEntityRenderer.renderRotatingBuffer(
                blockEntity,
                getRotatedModel(blockEntity, shaftState),
                poseStack,
                buffer.getBuffer(renderType),
                shaftLight
        );
    }

    @Override
    protected SuperByteBuffer getRotatedModel(T blockEntity, BlockState shaftState) {
        BlockState machineState = blockEntity.getBlockState();
        Direction shaftFace = BackShaftLighting.shaftFace(blockEntity);
        // Uses a half shaft rather than a full one, turned toward the back face, so it sticks out
        // of one side only.
        return CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, machineState, shaftFace);
    }
}
