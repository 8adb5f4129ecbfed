// Stand-in for Catnip's SuperByteBuffer: a cached model with its light; rendering writes one vertex at the facing's step.
package net.createmod.catnip.render;

import javax.annotation.Nullable;
import com.mojang.blaze3d.vertex.*;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class SuperByteBuffer {
	@Nullable
	public final PartialModel model;
	public final BlockState state;
	@Nullable
	public final Direction facing;
	private int packedLight;

	public SuperByteBuffer(@Nullable PartialModel model, BlockState state, @Nullable Direction facing) {
		this.model = model;
		this.state = state;
		this.facing = facing;
	}

	public SuperByteBuffer light(int packedLight) {
		this.packedLight = packedLight;
		return this;
	}

	/**
	 * Writes a single vertex at the facing's step; Catnip's writes every vertex of the cached
	 * model.
	 */
	public void renderInto(PoseStack poseStack, VertexConsumer consumer) {
		consumer.addVertex(poseStack.last(), facing == null ? 0 : facing.getStepX(), facing == null ? 0 : facing.getStepY(),
				facing == null ? 0 : facing.getStepZ()).setLight(packedLight);
	}
}
