// Stand-in for NeoForge's IClientFluidTypeExtensions: a fluid type's textures and tint.
package net.neoforged.neoforge.client.extensions.common;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

public interface IClientFluidTypeExtensions {
	IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
	};
	static IClientFluidTypeExtensions of(Fluid fluid) { return of(fluid.getFluidType()); }

	static IClientFluidTypeExtensions of(FluidType type) {
		return ClientExtensionsManager.FLUID_TYPE_EXTENSIONS.getOrDefault(type, DEFAULT);
	}

	default int getTintColor() { return 0xFFFFFFFF; }
	@Nullable
	default ResourceLocation getStillTexture() { return null; }
	@Nullable
	default ResourceLocation getFlowingTexture() { return null; }
	default int getTintColor(FluidState state, BlockAndTintGetter getter, BlockPos pos) { return getTintColor(); }
	default int getTintColor(FluidStack stack) { return getTintColor(); }
	@Nullable
	default ResourceLocation getStillTexture(FluidState state, BlockAndTintGetter getter, BlockPos pos) { return getStillTexture(); }
	@Nullable
	default ResourceLocation getStillTexture(FluidStack stack) { return getStillTexture(); }
}
