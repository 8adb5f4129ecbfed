// Stand-in for Catnip's CachedBuffers: hands out model buffers for a block or a partial model facing a direction.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
	public static SuperByteBuffer block(BlockState state) { return new SuperByteBuffer(null, state, null); }

	public static SuperByteBuffer partialFacing(PartialModel partial, BlockState referenceState, Direction facing) {
		return new SuperByteBuffer(partial, referenceState, facing);
	}

	private CachedBuffers() { }
}
