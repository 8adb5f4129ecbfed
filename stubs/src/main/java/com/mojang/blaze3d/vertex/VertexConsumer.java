// Stand-in for Blaze3D's VertexConsumer: receives vertex data.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	VertexConsumer setColor(int red, int green, int blue, int alpha);
	VertexConsumer setUv(float u, float v);
	VertexConsumer setOverlay(int overlay);
	VertexConsumer setLight(int light);
	VertexConsumer setNormal(float x, float y, float z);
	default VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24); }
	/**
	 * Pose ignored here; Blaze3D transforms the position by the pose matrix.
	 */
	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { return addVertex(x, y, z); }
	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return setNormal(x, y, z); }
}
