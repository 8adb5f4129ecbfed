// Stand-in for Minecraft's ItemParticleOption: item-break particles of a stack.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	private final ParticleType<ItemParticleOption> type;

	/**
	 * The stack is ignored here; Minecraft keeps it.
	 */
	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
		this.type = type;
	}

	@Override
	public ParticleType<ItemParticleOption> getType() { return type; }
}
