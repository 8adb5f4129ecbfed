// Stand-in for Create's KineticBlockEntity: keeps the speed a shaft brings; there is no kinetic network.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
	protected float speed;
	public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }

	public static float convertToDirection(float axisSpeed, Direction direction) {
		return direction.getAxisDirection() == Direction.AxisDirection.POSITIVE ? axisSpeed : -axisSpeed;
	}

	/**
	 * Only sets the block; Create's also detaches kinetics on non-equivalent states.
	 */
	public static void switchToBlockState(Level level, BlockPos pos, BlockState state) {
		if (!level.isClientSide) {
			level.setBlock(pos, state, 3);
		}
	}

	@Override
	protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { tag.putFloat("Speed", speed); }
	@Override
	protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { speed = tag.getFloat("Speed"); }
}
