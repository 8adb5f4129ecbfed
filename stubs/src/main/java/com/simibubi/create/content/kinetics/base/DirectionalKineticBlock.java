// Stand-in for Create's DirectionalKineticBlock: a kinetic block with a FACING property.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * No placement override; Create's picks FACING from neighbours or look.
 */
public abstract class DirectionalKineticBlock extends KineticBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	public DirectionalKineticBlock(Properties properties) { super(properties); }
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
}
