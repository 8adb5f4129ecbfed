// Stand-in for Flywheel's SimpleBlockEntityVisualizer: keeps the visual factory applied per block entity type.
package dev.engine_room.flywheel.lib.visualization;

import java.util.*;
import javax.annotation.Nullable;
import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.world.level.block.entity.*;

public class SimpleBlockEntityVisualizer<T extends BlockEntity> {
	private static final Map<BlockEntityType<?>, Factory<?>> FACTORIES = new HashMap<>();
	public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type); }
	@Nullable
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> Factory<T> factory(BlockEntityType<T> type) { return (Factory<T>) FACTORIES.get(type); }
	@FunctionalInterface
	public interface Factory<T extends BlockEntity> {
		BlockEntityVisual<? super T> create(VisualizationContext context, T blockEntity, float partialTick);
	}

	public static class Builder<T extends BlockEntity> {
		private final BlockEntityType<T> type;
		@Nullable
		private Factory<T> visualFactory;
		public Builder(BlockEntityType<T> type) { this.type = type; }

		public Builder<T> factory(Factory<T> factory) {
			visualFactory = factory;
			return this;
		}

		/**
		 * Stores the factory, even null, in a static map; Flywheel's builder requires a factory
		 * and registers with its visualizer registry.
		 */
		public SimpleBlockEntityVisualizer<T> apply() {
			FACTORIES.put(type, visualFactory);
			return new SimpleBlockEntityVisualizer<>();
		}
	}
}
