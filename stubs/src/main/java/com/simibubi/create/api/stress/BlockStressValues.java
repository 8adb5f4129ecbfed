// Stand-in for Create's BlockStressValues: the stress impacts, capacities and generated RPM registered per block.
package com.simibubi.create.api.stress;

import java.util.function.DoubleSupplier;
import com.simibubi.create.api.registry.SimpleRegistry;
import net.minecraft.world.level.block.Block;

public class BlockStressValues {
	public static final SimpleRegistry<Block, DoubleSupplier> IMPACTS = SimpleRegistry.create();
	public static final SimpleRegistry<Block, DoubleSupplier> CAPACITIES = SimpleRegistry.create();
	public static final SimpleRegistry<Block, GeneratedRpm> RPM = SimpleRegistry.create();

	public static double getImpact(Block block) {
		DoubleSupplier impact = IMPACTS.get(block);
		return impact == null ? 0.0D : impact.getAsDouble();
	}

	public static double getCapacity(Block block) {
		DoubleSupplier capacity = CAPACITIES.get(block);
		return capacity == null ? 0.0D : capacity.getAsDouble();
	}

	public record GeneratedRpm(int value, boolean mayGenerateLess) {
	}
}
