// Stand-in for NeoForge's RegisterClientExtensionsEvent: registers client extensions of fluid types.
package net.neoforged.neoforge.client.extensions.common;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
	/**
	 * A type registered twice keeps the last extensions here, while NeoForge throws on a duplicate
	 * registration.
	 */
	public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
		for (FluidType type : fluidTypes) {
			ClientExtensionsManager.FLUID_TYPE_EXTENSIONS.put(type, extensions);
		}
	}
}
