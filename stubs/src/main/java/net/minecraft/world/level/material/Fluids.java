// Stand-in for Minecraft's Fluids: empty, water and lava, registered under minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.*;

/**
 * Unlike Minecraft, only empty, water and lava are registered, with no flowing_water or
 * flowing_lava, so water and lava each serve as their own flowing form.
 */
public final class Fluids {
	private static final FluidType EMPTY_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air"));
	private static final FluidType WATER_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water"));
	private static final FluidType LAVA_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.lava").density(3000).viscosity(6000));

	public static final Fluid EMPTY = register("empty", new Fluid() {
		@Override
		public FluidType getFluidType() { return EMPTY_TYPE; }
		@Override
		public Item getBucket() { return Items.AIR; }
		@Override
		protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
	});
	public static final FlowingFluid WATER = register("water", new BaseFlowingFluid.Source(
			new BaseFlowingFluid.Properties(() -> WATER_TYPE, () -> Fluids.WATER, () -> Fluids.WATER)
					.bucket(() -> Items.WATER_BUCKET).block(() -> (LiquidBlock) Blocks.WATER)));
	public static final FlowingFluid LAVA = register("lava", new BaseFlowingFluid.Source(
			new BaseFlowingFluid.Properties(() -> LAVA_TYPE, () -> Fluids.LAVA, () -> Fluids.LAVA)
					.bucket(() -> Items.LAVA_BUCKET).block(() -> (LiquidBlock) Blocks.LAVA)));

	private static <T extends Fluid> T register(String name, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
	}

	private Fluids() { }
}
