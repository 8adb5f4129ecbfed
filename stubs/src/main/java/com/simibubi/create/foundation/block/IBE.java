// Stand-in for Create's IBE: a block naming its block entity type, created and ticked through it.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
	Class<T> getBlockEntityClass();
	BlockEntityType<? extends T> getBlockEntityType();
	@Override
	default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }
	@Override
	default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
		return SmartBlockEntity.class.isAssignableFrom(getBlockEntityClass())
				? (tickLevel, pos, tickState, blockEntity) -> ((SmartBlockEntity) blockEntity).tick()
				: null;
	}
}
