// Stand-in for NeoForge's ClientExtensionsManager: the client extensions per fluid type, water and lava included.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidType;

public final class ClientExtensionsManager {
	static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPE_EXTENSIONS = new HashMap<>(Map.of(
			Fluids.WATER.getFluidType(), vanilla("water", 0xFF3F76E4),
			Fluids.LAVA.getFluidType(), vanilla("lava", 0xFFFFFFFF)));

	private static IClientFluidTypeExtensions vanilla(String name, int tint) {
		return new IClientFluidTypeExtensions() {
			@Override
			public int getTintColor() { return tint; }
			@Override
			public ResourceLocation getStillTexture() { return ResourceLocation.withDefaultNamespace("block/" + name + "_still"); }
			@Override
			public ResourceLocation getFlowingTexture() { return ResourceLocation.withDefaultNamespace("block/" + name + "_flow"); }
		};
	}

	private ClientExtensionsManager() { }
}
