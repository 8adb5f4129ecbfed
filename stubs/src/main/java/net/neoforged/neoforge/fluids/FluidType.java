// Stand-in for NeoForge's FluidType: a fluid's description id; density, viscosity and sounds play no part here.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundAction;

public class FluidType {
	private final String descriptionId;
	public FluidType(Properties properties) { descriptionId = properties.descriptionId; }
	public String getDescriptionId() { return descriptionId; }
	public Component getDescription() { return Component.translatable(descriptionId); }

	public static final class Properties {
		private String descriptionId = "fluid_type.unknown";
		public static Properties create() { return new Properties(); }

		public Properties descriptionId(String id) {
			descriptionId = id;
			return this;
		}

		/**
		 * These setters ignore their arguments here; NeoForge stores the values on the fluid type.
		 */
		public Properties density(int value) { return this; }
		public Properties viscosity(int value) { return this; }
		public Properties sound(SoundAction action, SoundEvent sound) { return this; }
	}
}
