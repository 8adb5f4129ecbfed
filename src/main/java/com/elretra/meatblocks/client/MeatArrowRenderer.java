/*
 * Draws a meat arrow entity in one of two ways. While it flies, the vanilla arrow renderer does
 * all the work, using the meat arrow texture. Once it is stuck in a block, only a single flat
 * textured square is drawn, lying across the axis of the face the entity reports as its splat
 * direction. The splat texture is looked up in the resource manager on every stuck-arrow frame,
 * and a second texture is used when the first is absent. Vertices are emitted in the current pose,
 * so the square is centred on the render origin the dispatcher has set up.
 */
package com.elretra.meatblocks.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.entity.MeatArrowEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders {@link MeatArrowEntity} like a normal arrow while in flight; once it
 * is stuck in a block, only a splat on the impact face is drawn instead.
 */
public class MeatArrowRenderer extends ArrowRenderer<MeatArrowEntity> {

	/**
	 * Returned by getTextureLocation, which the inherited arrow rendering reads for the in-flight
	 * model.
	 */
	private static final ResourceLocation ARROW_TEXTURE =
			MeatBlocks.resource("textures/entity/projectiles/meat_arrow.png");
	private static final ResourceLocation SPLAT_TEXTURE =
			MeatBlocks.resource("textures/entity/projectiles/splat.png");
	/**
	 * Used only when SPLAT_TEXTURE cannot be found as a resource.
	 */
	private static final ResourceLocation FALLBACK_SPLAT_TEXTURE =
			MeatBlocks.resource("textures/entity/projectiles/arrow.png");
	/**
	 * Half the edge length, so each square spans -0.5 to 0.5, one full block unit wide.
	 */
	private static final float SPLAT_HALF_SIZE = 0.5F;
	/**
	 * Moves the square 0.01 toward the side named by the face, e.g. +0.01 on y for UP and -0.01 on
	 * z for NORTH, so it does not lie exactly in the origin plane.
	 */
	private static final float SPLAT_OFFSET = 0.01F;

	public MeatArrowRenderer(final EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void render(
			final MeatArrowEntity arrow,
			final float yaw,
			final float partialTicks,
			final PoseStack poseStack,
			final MultiBufferSource buffer,
			final int packedLight
	) {
		// Stuck arrows skip the vanilla path entirely, so yaw and partialTicks have no effect on
		// the splat.
		if (!arrow.isStuckInBlock()) {
			super.render(arrow, yaw, partialTicks, poseStack, buffer, packedLight);
			return;
		}

		poseStack.pushPose();
		renderSplat(arrow.splatDirection(), poseStack, buffer, packedLight);
		poseStack.popPose();
	}

	@Override
	public ResourceLocation getTextureLocation(final MeatArrowEntity arrow) {
		return ARROW_TEXTURE;
	}

	private static void renderSplat(
			final Direction face,
			final PoseStack poseStack,
			final MultiBufferSource buffer,
			final int packedLight
	) {
		// No culling means the single quad shows from both sides, whichever way its corners wind.
		final var consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(splatTexture()));
		final var pose = poseStack.last();
		final float size = SPLAT_HALF_SIZE;
		final float offset = SPLAT_OFFSET;

		// Each case puts the four corners in the plane across the face axis at ±size, with u and v
		// each running 0 to 1 across the square; e.g. NORTH maps x=+0.5 to u=1 and y=+0.5 to v=0.
		switch (face) {
			case DOWN -> {
				addVertex(pose, consumer, -size, -offset, -size, 0, 0, face, packedLight);
				addVertex(pose, consumer, -size, -offset, size, 0, 1, face, packedLight);
				addVertex(pose, consumer, size, -offset, size, 1, 1, face, packedLight);
				addVertex(pose, consumer, size, -offset, -size, 1, 0, face, packedLight);
			}
			case UP -> {
				addVertex(pose, consumer, -size, offset, size, 0, 1, face, packedLight);
				addVertex(pose, consumer, -size, offset, -size, 0, 0, face, packedLight);
				addVertex(pose, consumer, size, offset, -size, 1, 0, face, packedLight);
				addVertex(pose, consumer, size, offset, size, 1, 1, face, packedLight);
			}
			case NORTH -> {
				addVertex(pose, consumer, size, size, -offset, 1, 0, face, packedLight);
				addVertex(pose, consumer, size, -size, -offset, 1, 1, face, packedLight);
				addVertex(pose, consumer, -size, -size, -offset, 0, 1, face, packedLight);
				addVertex(pose, consumer, -size, size, -offset, 0, 0, face, packedLight);
			}
			case SOUTH -> {
				addVertex(pose, consumer, -size, size, offset, 0, 0, face, packedLight);
				addVertex(pose, consumer, -size, -size, offset, 0, 1, face, packedLight);
				addVertex(pose, consumer, size, -size, offset, 1, 1, face, packedLight);
				addVertex(pose, consumer, size, size, offset, 1, 0, face, packedLight);
			}
			case WEST -> {
				addVertex(pose, consumer, -offset, size, -size, 0, 0, face, packedLight);
				addVertex(pose, consumer, -offset, -size, -size, 0, 1, face, packedLight);
				addVertex(pose, consumer, -offset, -size, size, 1, 1, face, packedLight);
				addVertex(pose, consumer, -offset, size, size, 1, 0, face, packedLight);
			}
			case EAST -> {
				addVertex(pose, consumer, offset, size, size, 1, 0, face, packedLight);
				addVertex(pose, consumer, offset, -size, size, 1, 1, face, packedLight);
				addVertex(pose, consumer, offset, -size, -size, 0, 1, face, packedLight);
				addVertex(pose, consumer, offset, size, -size, 0, 0, face, packedLight);
			}
			// Direction has exactly the six constants handled above, so this branch draws nothing.
			default -> {
			}
		}
	}

	private static void addVertex(
			final PoseStack.Pose pose,
			final VertexConsumer consumer,
			final float x,
			final float y,
			final float z,
			final float u,
			final float v,
			final Direction normal,
			final int packedLight
	) {
		// Opaque white leaves the texture colours unchanged, and NO_OVERLAY keeps the hurt and
		// white overlay off; the normal is transformed by the same pose as the position.
		consumer.addVertex(pose, x, y, z)
				.setColor(0xFFFFFFFF)
				.setUv(u, v)
				.setOverlay(OverlayTexture.NO_OVERLAY)
				.setLight(packedLight)
				.setNormal(pose, normal.getStepX(), normal.getStepY(), normal.getStepZ());
	}

	/**
	 * An Optional result decides the choice, so a missing splat image falls back instead of
	 * failing.
	 */
	private static ResourceLocation splatTexture() {
		final var resourceManager = Minecraft.getInstance().getResourceManager();
		return resourceManager.getResource(SPLAT_TEXTURE).isPresent()
				? SPLAT_TEXTURE
				: FALLBACK_SPLAT_TEXTURE;
	}
}
