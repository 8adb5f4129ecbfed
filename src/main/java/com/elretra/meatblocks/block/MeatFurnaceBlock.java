/*
 * Defines the meat furnace as a back-shaft kinetic block whose state carries an extra ACTIVE flag,
 * starting false, and whose block entity class and type are handed to Create's IBE lookup from the
 * mod's registry. Facing, shaft side and rotation axis all come from BackShaftKineticBlock.
 */
package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.MeatFurnaceBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Has no menu; meat arrives only through its fluid capability.
 */
public class MeatFurnaceBlock extends BackShaftKineticBlock<MeatFurnaceBlockEntity> {
    /**
     * Set by the block entity while it burns.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public MeatFurnaceBlock(Properties properties) {
        super(properties);
        // Sets the default state again after the parent constructor, keeping the FACING value
        // chosen there and adding ACTIVE as false.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Adding to the builder after the parent keeps FACING in the definition; without ACTIVE
        // here, every setValue on ACTIVE would throw.
        builder.add(ACTIVE);
    }

    @Override
    public Class<MeatFurnaceBlockEntity> getBlockEntityClass() {
        return MeatFurnaceBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MeatFurnaceBlockEntity> getBlockEntityType() {
        // Looked up from the registry on each call, so the registry must be filled before this is
        // asked.
        return ModBlockEntities.MEAT_FURNACE.get();
    }
}
