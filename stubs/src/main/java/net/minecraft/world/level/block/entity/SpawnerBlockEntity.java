// Stand-in for Minecraft's SpawnerBlockEntity: holds a BaseSpawner saved with the block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
	/**
	 * Overrides nothing, whereas Minecraft's forwards spawner events to the level as block events.
	 */
	private final BaseSpawner spawner = new BaseSpawner() {
	};
	public SpawnerBlockEntity(BlockPos pos, BlockState blockState) { super(BlockEntityType.MOB_SPAWNER, pos, blockState); }
	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { spawner.load(level, worldPosition, tag); }
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { spawner.save(tag); }
	public BaseSpawner getSpawner() { return spawner; }
}
