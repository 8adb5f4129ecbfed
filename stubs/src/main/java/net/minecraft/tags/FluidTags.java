// Stand-in for Minecraft's FluidTags: water and lava with their members.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.*;

public final class FluidTags {
	public static final TagKey<Fluid> WATER = TagKey.of(Registries.FLUID, "water", Fluids.WATER);
	public static final TagKey<Fluid> LAVA = TagKey.of(Registries.FLUID, "lava", Fluids.LAVA);
	private FluidTags() { }
}
