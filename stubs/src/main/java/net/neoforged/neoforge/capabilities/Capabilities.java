// Stand-in for NeoForge's Capabilities: the fluid and item handler block capabilities.
package net.neoforged.neoforge.capabilities;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Only block capabilities exist here; NeoForge also defines entity and item-stack ones.
 */
public final class Capabilities {
	public static final class FluidHandler {
		public static final BlockCapability<IFluidHandler, Direction> BLOCK =
				BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_handler"), IFluidHandler.class);
	}

	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK =
				BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class);
	}

	private Capabilities() { }
}
