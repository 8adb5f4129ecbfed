// Stand-in for Create's SmartBlockEntity: a ticked block entity saved through write and read.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
	public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	/**
	 * Does nothing in this stub; Create's tick runs the entity's behaviours.
	 */
	public void tick() { }
	protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
	protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
	@Override
	protected final void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }
	@Override
	protected final void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
