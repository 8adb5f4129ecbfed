package com.elretra.meatblocks.client;

import com.elretra.meatblocks.block.SlaughterhouseBlock;
import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.registry.ModBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Draws the Slaughterhouse kill zone as a red line box for every position
 * whose visualization has been toggled on.
 *
 * A zone stays visible until it is toggled off, the block at its position is
 * no longer a Slaughterhouse, or the client leaves the level.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class KillZoneRenderer {

	/**
	 * Positions are stored immutable so a mutable BlockPos changing later cannot corrupt the set's
	 * hashing.
	 */
	private static final Set<BlockPos> VISIBLE_ZONES = new HashSet<>();

	public static boolean isVisible(final BlockPos pos) {
		return VISIBLE_ZONES.contains(pos);
	}

	/**
	 * Toggles whether the given Slaughterhouse shows its work area.
	 * Each block's state is independent, so several overlays may be
	 * displayed at once.
	 */
	public static void toggle(final BlockPos pos) {
		final var immutable = pos.immutable();
		// remove() returns false when the position was absent, so one lookup both hides a visible
		// zone and shows a hidden one.
		if (!VISIBLE_ZONES.remove(immutable)) {
			VISIBLE_ZONES.add(immutable);
		}
	}

	@SubscribeEvent
	public static void render(final RenderLevelStageEvent event) {
		// Drawing after translucent blocks keeps the lines from being covered by water or glass.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
			return;
		}
		if (VISIBLE_ZONES.isEmpty()) {
			return;
		}
		final var mc = Minecraft.getInstance();
		final var level = mc.level;
		// With no level the client has left the world, so every toggle is dropped rather than
		// carried into the next world.
		if (level == null) {
			VISIBLE_ZONES.clear();
			return;
		}

		final var poseStack = event.getPoseStack();
		final Vec3 cam = event.getCamera().getPosition();
		final var buffers = mc.renderBuffers().bufferSource();
		final var consumer = buffers.getBuffer(RenderType.lines());
		final var it = VISIBLE_ZONES.iterator();
		while (it.hasNext()) {
			final var pos = it.next();
			final var state = level.getBlockState(pos);
			// The iterator removal prunes zones whose Slaughterhouse was broken or replaced
			// without a ConcurrentModificationException.
			if (!state.is(ModBlocks.SLAUGHTERHOUSE.get())) {
				it.remove();
				continue;
			}
			final Direction facing = state.getValue(SlaughterhouseBlock.FACING);
			// A 3x3x3 zone is used when the block entity is missing or not yet loaded on the
			// client.
			int sx = 3, sy = 3, sz = 3;
			if (level.getBlockEntity(pos) instanceof SlaughterhouseBlockEntity sh) {
				sx = sh.killZoneX();
				sy = sh.killZoneY();
				sz = sh.killZoneZ();
			}
			// Inflating by 0.01 keeps the lines off coplanar block faces, and subtracting the
			// camera position turns world coordinates into the camera-relative space the pose
			// stack expects.
			final AABB zone = SlaughterhouseBlock.workingArea(
					pos, facing, sx, sy, sz
			).inflate(0.01).move(-cam.x, -cam.y, -cam.z);

			LevelRenderer.renderLineBox(
					poseStack, consumer, zone, 1.0F, 0.1F, 0.1F, 1.0F
			);
		}
		// The line batch is flushed once after all boxes, not per box.
		buffers.endBatch(RenderType.lines());
	}

	private KillZoneRenderer() {}
}
