// Stand-in for NeoForge's FluidTank: one tank with capacity and validator, real fill and drain, saved by fluid id.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
	protected Predicate<FluidStack> validator;
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;
	public FluidTank(int capacity) { this(capacity, stack -> true); }

	public FluidTank(int capacity, Predicate<FluidStack> validator) {
		this.capacity = capacity;
		this.validator = validator;
	}

	public FluidTank setCapacity(int capacity) {
		this.capacity = capacity;
		return this;
	}

	public int getCapacity() { return capacity; }
	public FluidStack getFluid() { return fluid; }
	public int getFluidAmount() { return fluid.getAmount(); }
	public int getSpace() { return Math.max(0, capacity - fluid.getAmount()); }
	public boolean isEmpty() { return fluid.isEmpty(); }
	public boolean isFluidValid(FluidStack stack) { return validator.test(stack); }
	@Override
	public FluidStack getFluidInTank(int tank) { return fluid; }
	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !isFluidValid(resource) || !fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource)) {
			return 0;
		}
		int filled = Math.min(getSpace(), resource.getAmount());
		if (action.execute() && filled > 0) {
			if (fluid.isEmpty()) {
				fluid = resource.copyWithAmount(filled);
			} else {
				fluid.grow(filled);
			}
			onContentsChanged();
		}
		return filled;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(fluid.getAmount(), maxDrain);
		if (drained <= 0) {
			return FluidStack.EMPTY;
		}
		FluidStack stack = fluid.copyWithAmount(drained);
		if (action.execute()) {
			fluid.shrink(drained);
			if (fluid.getAmount() <= 0) {
				fluid = FluidStack.EMPTY;
			}
			onContentsChanged();
		}
		return stack;
	}

	protected void onContentsChanged() { }

	public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag tag) {
		CompoundTag saved = tag.getCompound("Fluid");
		Fluid stored = BuiltInRegistries.FLUID.get(ResourceLocation.parse(saved.getString("id")));
		fluid = stored == null ? FluidStack.EMPTY : new FluidStack(stored, saved.getInt("amount"));
		return this;
	}

	public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag tag) {
		if (!fluid.isEmpty()) {
			CompoundTag saved = new CompoundTag();
			// Only the id and amount are saved here; NeoForge's stack codec also saves data
			// components.
			saved.putString("id", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
			saved.putInt("amount", fluid.getAmount());
			tag.put("Fluid", saved);
		}
		return tag;
	}
}
