// Stand-in for Minecraft's LevelRenderer: packs a position's light and writes line boxes as vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
	/**
	 * Skips the block's light emission and emissive check, which Minecraft applies.
	 */
	public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
		return LightTexture.pack(level.getBrightness(LightLayer.BLOCK, pos), level.getBrightness(LightLayer.SKY, pos));
	}

	public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
		double[] xs = {box.minX, box.maxX};
		double[] ys = {box.minY, box.maxY};
		double[] zs = {box.minZ, box.maxZ};
		int color = (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
		for (int axis = 0; axis < 3; axis++) {
			for (int a = 0; a < 2; a++) {
				for (int b = 0; b < 2; b++) {
					for (int end = 0; end < 2; end++) {
						int x = axis == 0 ? end : a;
						int y = axis == 1 ? end : axis == 0 ? a : b;
						int z = axis == 2 ? end : b;
						// No normal is set here, unlike Minecraft's line box.
						consumer.addVertex(poseStack.last(), (float) xs[x], (float) ys[y], (float) zs[z]).setColor(color);
					}
				}
			}
		}
	}
}
