// Stand-in for Minecraft's FluidState: the fluid at a position.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds only the fluid, without Minecraft's amount and falling properties.
 */
public final class FluidState {
	private final Fluid fluid;
	FluidState(Fluid fluid) { this.fluid = fluid; }
	public Fluid getType() { return fluid; }
	public boolean isEmpty() { return fluid == Fluids.EMPTY; }
	public boolean isSource() { return fluid instanceof FlowingFluid flowing && flowing.getSource() == fluid; }
	public boolean is(Fluid other) { return fluid == other; }
	public boolean is(TagKey<Fluid> tag) { return fluid.is(tag); }
	public BlockState createLegacyBlock() { return fluid.createLegacyBlock(this); }
}
