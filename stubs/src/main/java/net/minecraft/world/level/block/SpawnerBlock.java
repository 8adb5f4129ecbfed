// Stand-in for Minecraft's SpawnerBlock: the block holding a spawner block entity.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft's, this stub overrides no getTicker for the spawner.
 */
public class SpawnerBlock extends BaseEntityBlock {
	public SpawnerBlock(Properties properties) { super(properties); }
	@Override
	protected MapCodec<SpawnerBlock> codec() { return simpleCodec(SpawnerBlock::new); }
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); }
	@Override
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
}
