// Stand-in for Minecraft's LiquidBlock: a block whose fluid state is its fluid's source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
	public final FlowingFluid fluid;

	public LiquidBlock(FlowingFluid fluid, Properties properties) {
		super(properties);
		this.fluid = fluid;
	}

	/**
	 * Always a source here, while Minecraft's depends on the LEVEL property.
	 */
	@Override
	protected FluidState getFluidState(BlockState state) { return fluid.defaultFluidState(); }
}
