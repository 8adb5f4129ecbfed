// Stand-in for NeoForge's RegisterCapabilitiesEvent: binds block entity capability providers.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType,
			ICapabilityProvider<? super BE, C, T> provider) {
		// Replaces the type's earlier provider; NeoForge keeps all.
		capability.register(blockEntityType, provider);
	}
}
