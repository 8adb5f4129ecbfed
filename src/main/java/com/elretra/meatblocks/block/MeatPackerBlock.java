/*
 * Defines the meat packer as a back-shaft kinetic block with no extra state. Beyond the parent, it
 * drops the block entity's held contents when the block is broken or replaced by a different
 * block, then lets the parent's removal run.
 */
package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MeatPackerBlock extends BackShaftKineticBlock<MeatPackerBlockEntity> {
    public MeatPackerBlock(Properties properties) {
        super(properties);
    }

    /**
     * The slot drops only when another block replaces this one, not when its state changes.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A facing change on the same block passes state.is, so the contents stay put then.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MeatPackerBlockEntity packer) {
            packer.dropContents(level, pos);
        }
        // Runs after the drop because the parent removes the block entity once the block changes.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public Class<MeatPackerBlockEntity> getBlockEntityClass() {
        return MeatPackerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MeatPackerBlockEntity> getBlockEntityType() {
        return ModBlockEntities.MEAT_PACKER.get();
    }
}
