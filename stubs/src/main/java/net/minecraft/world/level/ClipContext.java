// Stand-in for Minecraft's ClipContext: a ray and which blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final Block block;
	private final Fluid fluid;

	/**
	 * This stub ignores the entity. Minecraft builds a collision context from it for its shape
	 * checks.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }

	public boolean stopsAt(BlockState state) {
		if (fluid.canPick(state.getFluidState())) {
			return true;
		}
		return block == Block.COLLIDER ? state.blocksMotion() : !state.isAir() && !(state.getBlock() instanceof LiquidBlock);
	}

	public enum Block {
		COLLIDER, OUTLINE
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY;
		public boolean canPick(FluidState state) { return this == ANY ? !state.isEmpty() : this == SOURCE_ONLY && state.isSource(); }
	}
}
