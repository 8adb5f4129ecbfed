// Stand-in for Minecraft's Fluid: a fluid with its NeoForge fluid type, bucket and block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
	private FluidState defaultState;

	public FluidState defaultFluidState() {
		if (defaultState == null) {
			defaultState = new FluidState(this);
		}
		return defaultState;
	}

	public abstract FluidType getFluidType();
	public abstract Item getBucket();
	protected abstract BlockState createLegacyBlock(FluidState state);
	public boolean is(TagKey<Fluid> tag) { return tag.contains(this); }
}
