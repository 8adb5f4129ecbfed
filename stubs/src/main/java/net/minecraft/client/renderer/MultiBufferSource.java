// Stand-in for Minecraft's MultiBufferSource: a vertex consumer per render type; BufferSource records the vertices.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();
		@Override
		public VertexConsumer getBuffer(RenderType renderType) {
			List<Vertex> recorded = vertices.computeIfAbsent(renderType, type -> new ArrayList<>());
			return new VertexConsumer() {
				private Vertex last() { return recorded.get(recorded.size() - 1); }
				@Override
				public VertexConsumer addVertex(float x, float y, float z) {
					recorded.add(new Vertex(x, y, z));
					return this;
				}

				@Override
				public VertexConsumer setColor(int red, int green, int blue, int alpha) {
					last().color = alpha << 24 | red << 16 | green << 8 | blue;
					return this;
				}

				@Override
				public VertexConsumer setUv(float u, float v) {
					last().u = u;
					last().v = v;
					return this;
				}

				@Override
				public VertexConsumer setOverlay(int overlay) {
					last().overlay = overlay;
					return this;
				}

				@Override
				public VertexConsumer setLight(int light) {
					last().light = light;
					return this;
				}

				@Override
				public VertexConsumer setNormal(float x, float y, float z) {
					last().normal = new float[] {x, y, z};
					return this;
				}
			};
		}

		public List<Vertex> vertices(RenderType renderType) { return vertices.getOrDefault(renderType, List.of()); }
		/**
		 * Does nothing and keeps the vertices; Minecraft's endBatch draws and clears that type's
		 * pending buffer.
		 */
		public void endBatch(RenderType renderType) { }
	}

	final class Vertex {
		public final float x;
		public final float y;
		public final float z;
		public int color;
		public float u;
		public float v;
		public int overlay;
		public int light;
		public float[] normal;

		Vertex(float x, float y, float z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}
}
