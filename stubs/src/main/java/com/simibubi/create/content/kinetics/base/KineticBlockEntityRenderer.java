// Stand-in for Create's KineticBlockEntityRenderer: renders the rotated model buffer with the given light.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.*;
import net.createmod.catnip.render.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
	public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) { }
	@Override
	public void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		renderSafe(blockEntity, partialTicks, poseStack, buffer, light, overlay);
	}

	protected void renderSafe(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		BlockState state = getRenderedBlockState(blockEntity);
		renderRotatingBuffer(blockEntity, getRotatedModel(blockEntity, state), poseStack, buffer.getBuffer(getRenderType(blockEntity, state)), light);
	}

	protected BlockState getRenderedBlockState(T blockEntity) { return blockEntity.getBlockState(); }
	protected RenderType getRenderType(T blockEntity, BlockState state) { return RenderType.solid(); }
	protected SuperByteBuffer getRotatedModel(T blockEntity, BlockState state) { return CachedBuffers.block(state); }

	/**
	 * Only applies light; Create's also rotates the model by an angle from time and speed.
	 */
	public static void renderRotatingBuffer(KineticBlockEntity blockEntity, SuperByteBuffer buffer, PoseStack poseStack, VertexConsumer consumer, int light) {
		buffer.light(light).renderInto(poseStack, consumer);
	}
}
