// Stand-in for Minecraft's BaseEntityBlock: an EntityBlock with a codec and the ticker helper.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties properties) { super(properties); }
	protected abstract MapCodec<? extends BaseEntityBlock> codec();
	@Override
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
	@Nullable
	@SuppressWarnings("unchecked")
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
			BlockEntityType<A> serverType, BlockEntityType<E> clientType, BlockEntityTicker<? super E> ticker) {
		return clientType == serverType ? (BlockEntityTicker<A>) ticker : null;
	}
}
