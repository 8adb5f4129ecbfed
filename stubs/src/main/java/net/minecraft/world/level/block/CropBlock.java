// Stand-in for Minecraft's CropBlock: an AGE 0..7 crop that bone meal raises by 2 to 5.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CropBlock extends Block implements BonemealableBlock {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
	public CropBlock(Properties properties) { super(properties); }
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
	public int getMaxAge() { return 7; }
	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return state.getValue(AGE) < getMaxAge(); }
	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		int age = Math.min(getMaxAge(), state.getValue(AGE) + 2 + random.nextInt(4));
		level.setBlock(pos, state.setValue(AGE, age), UPDATE_CLIENTS);
	}
}
