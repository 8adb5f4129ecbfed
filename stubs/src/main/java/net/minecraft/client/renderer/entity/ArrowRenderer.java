// Stand-in for Minecraft's ArrowRenderer: records one vertex of the arrow model with its texture and light.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
	protected ArrowRenderer(EntityRendererProvider.Context context) { super(context); }
	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		bufferSource.getBuffer(RenderType.entityCutout(getTextureLocation(entity))).addVertex(poseStack.last(), 0.0F, 0.0F, 0.0F).setLight(packedLight);
	}
}
