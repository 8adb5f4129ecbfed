// Stand-in for Minecraft's ContainerLevelAccess: runs code against a level and position, or nothing for NULL.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	ContainerLevelAccess NULL = new ContainerLevelAccess() {
		@Override
		public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) { return Optional.empty(); }
	};

	static ContainerLevelAccess create(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			@Override
			public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) {
				return Optional.ofNullable(function.apply(level, pos));
			}
		};
	}

	<T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);
	default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T defaultValue) { return evaluate(function).orElse(defaultValue); }

	default void execute(BiConsumer<Level, BlockPos> consumer) {
		evaluate((level, pos) -> {
			consumer.accept(level, pos);
			return Optional.empty();
		});
	}
}
