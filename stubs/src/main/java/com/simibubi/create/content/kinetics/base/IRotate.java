// Stand-in for Create's IRotate: where a rotating block takes its shaft and about which axis it turns.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface IRotate {
	boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face);
	Direction.Axis getRotationAxis(BlockState state);
}
