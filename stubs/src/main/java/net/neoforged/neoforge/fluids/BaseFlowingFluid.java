// Stand-in for NeoForge's BaseFlowingFluid: a fluid whose type, forms, bucket and block are suppliers; it does not flow.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Properties properties;
	protected BaseFlowingFluid(Properties properties) { this.properties = properties; }
	@Override
	public FluidType getFluidType() { return properties.fluidType.get(); }
	@Override
	public Fluid getFlowing() { return properties.flowing.get(); }
	@Override
	public Fluid getSource() { return properties.still.get(); }
	@Override
	public Item getBucket() { return properties.bucket == null ? Items.AIR : properties.bucket.get(); }
	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return properties.block == null ? Blocks.AIR.defaultBlockState() : properties.block.get().defaultBlockState();
	}


	public static class Flowing extends BaseFlowingFluid {
		public Flowing(Properties properties) { super(properties); }
	}

	public static class Source extends BaseFlowingFluid {
		public Source(Properties properties) { super(properties); }
	}

	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		@Nullable
		private Supplier<? extends Item> bucket;
		@Nullable
		private Supplier<? extends LiquidBlock> block;

		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.fluidType = fluidType;
			this.still = still;
			this.flowing = flowing;
		}

		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}

		/**
		 * These four setters ignore their argument here; NeoForge stores them for spread distance,
		 * level drop per block, tick delay and explosion resistance.
		 */
		public Properties slopeFindDistance(int distance) { return this; }
		public Properties levelDecreasePerBlock(int decrease) { return this; }
		public Properties tickRate(int rate) { return this; }
		public Properties explosionResistance(float resistance) { return this; }
	}
}
