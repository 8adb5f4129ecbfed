// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent BUCKET_FILL = sound("item.bucket.fill");
	public static final SoundEvent BUCKET_EMPTY = sound("item.bucket.empty");
	public static final SoundEvent FLINTANDSTEEL_USE = sound("item.flintandsteel.use");
	public static final SoundEvent FURNACE_FIRE_CRACKLE = sound("block.furnace.fire_crackle");
	public static final SoundEvent GENERIC_DRINK = sound("entity.generic.drink");

	/**
	 * Not registered here; Minecraft's enter the sound event registry.
	 */
	private static SoundEvent sound(String name) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
	}

	private SoundEvents() { }
}
