/*
 * Draws the fluid held by a sprayer block entity as two thin horizontal sheets inset 1/16 from the
 * block's sides. On each frame it reads the fluid stack. It then resolves the fluid's still
 * texture and tint through the client fluid extensions, keyed to the block position whenever the
 * block entity has a level. Next it turns the texture into an atlas sprite and emits each sheet as
 * an upward and a downward quad into the translucent buffer. An empty stack, a null texture or a
 * null sprite ends the frame without drawing.
 */
package com.elretra.meatblocks.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.elretra.meatblocks.blockentity.SprayerBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.textures.FluidSpriteCache;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Renders the fluid stored in a {@link SprayerBlockEntity} as two
 * double-sided horizontal planes, one near the bottom and one near the top
 * of the block.
 */
public class SprayerRenderer implements BlockEntityRenderer<SprayerBlockEntity> {

	/**
	 * In block units, so each sheet spans 0.0625 to 0.9375 on both x and z.
	 */
	private static final float MIN = 1f / 16f;
	private static final float MAX = 15f / 16f;
	/** y of the lower plane, just above the block's bottom. */
	private static final float BOTTOM_Y = 1f / 64f;
	/** y of the upper plane, slightly below the block's top. */
	private static final float TOP_Y = 15f / 16f + 1f / 64f;

	/**
	 * Keeps nothing from the context; all drawing data comes from the block entity per frame.
	 */
	public SprayerRenderer(final BlockEntityRendererProvider.Context context) {}

	@Override
	public void render(
			final SprayerBlockEntity sprayer,
			final float partialTick,
			final PoseStack poseStack,
			final MultiBufferSource buffer,
			final int packedLight,
			final int packedOverlay
	) {
		final var fluid = sprayer.fluidStack();
		if (fluid.isEmpty()) {
			return;
		}

		final var texture = stillTexture(sprayer, fluid);
		if (texture == null) {
			return;
		}
		final var sprite = FluidSpriteCache.getSprite(texture);
		if (sprite == null) {
			return;
		}

		// The tint is packed ARGB, and a zero alpha byte is treated as fully opaque; e.g.
		// 0x00FF8040 gives alpha 255, r 255, g 128, b 64.
		final int tint = fluidTint(sprayer, fluid);
		final int a = (tint >>> 24) & 0xFF;
		final int alpha = a == 0 ? 0xFF : a;

		// The translucent type is what lets the alpha value blend the sheets with what lies behind
		// them.
		final var consumer = buffer.getBuffer(RenderType.translucent());
		final var pose = poseStack.last();
		final int r = (tint >>> 16) & 0xFF;
		final int g = (tint >>> 8) & 0xFF;
		final int b = tint & 0xFF;

		renderLiquidPlane(pose, consumer, BOTTOM_Y, sprite, r, g, b, alpha, packedLight);
		renderLiquidPlane(pose, consumer, TOP_Y, sprite, r, g, b, alpha, packedLight);
	}

	/**
	 * Without a level only the stack-based lookup is possible; with one, the fluid's default state
	 * and the block position are passed, so the texture may vary by location.
	 */
	private static ResourceLocation stillTexture(final SprayerBlockEntity sprayer, final FluidStack fluid) {
		final var ext = IClientFluidTypeExtensions.of(fluid.getFluid());
		final var level = sprayer.getLevel();
		if (level == null) {
			return ext.getStillTexture(fluid);
		}
		final var state = fluid.getFluid().defaultFluidState();
		return ext.getStillTexture(state, level, sprayer.getBlockPos());
	}

	/**
	 * Falls back on the stack-based lookup in the same way as stillTexture.
	 */
	private static int fluidTint(final SprayerBlockEntity sprayer, final FluidStack fluid) {
		final var ext = IClientFluidTypeExtensions.of(fluid.getFluid());
		final var level = sprayer.getLevel();
		if (level == null) {
			return ext.getTintColor(fluid);
		}
		final var state = fluid.getFluid().defaultFluidState();
		return ext.getTintColor(state, level, sprayer.getBlockPos());
	}

	private static void renderLiquidPlane(
			final PoseStack.Pose pose,
			final VertexConsumer consumer,
			final float y,
			final TextureAtlasSprite sprite,
			final int r,
			final int g,
			final int b,
			final int alpha,
			final int packedLight
	) {
		// The sprite's atlas bounds, so the whole sprite is stretched once over the 14/16-wide
		// sheet.
		final float u0 = sprite.getU0();
		final float u1 = sprite.getU1();
		final float v0 = sprite.getV0();
		final float v1 = sprite.getV1();

		addVertex(pose, consumer, MIN, y, MIN, u0, v0, r, g, b, alpha, Direction.UP, packedLight);
		addVertex(pose, consumer, MIN, y, MAX, u0, v1, r, g, b, alpha, Direction.UP, packedLight);
		addVertex(pose, consumer, MAX, y, MAX, u1, v1, r, g, b, alpha, Direction.UP, packedLight);
		addVertex(pose, consumer, MAX, y, MIN, u1, v0, r, g, b, alpha, Direction.UP, packedLight);

		// The same corners in reverse order, with a DOWN normal, give the opposite winding, so
		// each sheet is drawn from below as well as from above.
		addVertex(pose, consumer, MAX, y, MIN, u1, v0, r, g, b, alpha, Direction.DOWN, packedLight);
		addVertex(pose, consumer, MAX, y, MAX, u1, v1, r, g, b, alpha, Direction.DOWN, packedLight);
		addVertex(pose, consumer, MIN, y, MAX, u0, v1, r, g, b, alpha, Direction.DOWN, packedLight);
		addVertex(pose, consumer, MIN, y, MIN, u0, v0, r, g, b, alpha, Direction.DOWN, packedLight);
	}

	private static void addVertex(
			final PoseStack.Pose pose,
			final VertexConsumer consumer,
			final float x,
			final float y,
			final float z,
			final float u,
			final float v,
			final int r,
			final int g,
			final int b,
			final int alpha,
			final Direction normal,
			final int packedLight
	) {
		// The colour channels come in already split from the tint, so every vertex of both sheets
		// gets the same colour and alpha.
		consumer.addVertex(pose, x, y, z)
				.setColor(r, g, b, alpha)
				.setUv(u, v)
				.setLight(packedLight)
				.setNormal(pose, normal.getStepX(), normal.getStepY(), normal.getStepZ());
	}
}
