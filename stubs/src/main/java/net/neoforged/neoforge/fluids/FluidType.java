// Stand-in for NeoForge's FluidType: a fluid's description id, density, viscosity and sounds.
package net.neoforged.neoforge.fluids;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundAction;

public class FluidType {
	private final String descriptionId;
	private final int density;
	private final int viscosity;
	private final Map<SoundAction, SoundEvent> sounds;

	public FluidType(Properties properties) {
		descriptionId = properties.descriptionId;
		density = properties.density;
		viscosity = properties.viscosity;
		sounds = Map.copyOf(properties.sounds);
	}

	public String getDescriptionId() { return descriptionId; }
	public Component getDescription() { return Component.translatable(descriptionId); }
	public int getDensity() { return density; }
	public int getViscosity() { return viscosity; }
	@Nullable
	public SoundEvent getSound(SoundAction action) { return sounds.get(action); }

	public static final class Properties {
		private String descriptionId = "fluid_type.unknown";
		private int density = 1000;
		private int viscosity = 1000;
		private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
		public static Properties create() { return new Properties(); }

		public Properties descriptionId(String id) {
			descriptionId = id;
			return this;
		}

		public Properties density(int value) {
			density = value;
			return this;
		}

		public Properties viscosity(int value) {
			viscosity = value;
			return this;
		}

		public Properties sound(SoundAction action, SoundEvent sound) {
			sounds.put(action, sound);
			return this;
		}
	}
}
