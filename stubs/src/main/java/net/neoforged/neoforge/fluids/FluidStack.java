// Stand-in for NeoForge's FluidStack: a fluid and an amount in millibuckets.
package net.neoforged.neoforge.fluids;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.*;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
	private final Fluid fluid;
	private int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public boolean isEmpty() { return this == EMPTY || fluid == Fluids.EMPTY || amount <= 0; }
	public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }

	public void setAmount(int amount) {
		if (this != EMPTY) {
			this.amount = amount;
		}
	}

	public void grow(int added) { setAmount(amount + added); }
	public void shrink(int removed) { setAmount(amount - removed); }
	public boolean is(Fluid other) { return getFluid() == other; }
	public boolean is(TagKey<Fluid> tag) { return getFluid().is(tag); }
	/**
	 * Only the fluids are compared here; NeoForge also requires equal data components.
	 */
	public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) { return first.getFluid() == second.getFluid(); }
	public FluidStack copy() { return copyWithAmount(getAmount()); }
	public FluidStack copyWithAmount(int newAmount) { return isEmpty() ? EMPTY : new FluidStack(fluid, newAmount); }
	@Override
	public String toString() { return getAmount() + " mB " + getFluid().getFluidType().getDescriptionId(); }
}
