// Stand-in for Minecraft's BlockEntityType: creates its block entity for the valid blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import javax.annotation.Nullable;
import com.mojang.datafixers.types.Type;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
			ResourceLocation.withDefaultNamespace("mob_spawner"), Builder.of(SpawnerBlockEntity::new, Blocks.SPAWNER).build(null));
	private final BlockEntitySupplier<? extends T> factory;

	/**
	 * validBlocks is dropped; Minecraft keeps it to check which blocks may hold this entity.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {
		this.factory = factory;
	}

	@Nullable
	public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;

		private Builder(BlockEntitySupplier<? extends T> factory) {
			this.factory = factory;
		}

		/**
		 * validBlocks is ignored; Minecraft's builder passes it on to the type.
		 */
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
			return new Builder<>(factory);
		}

		public BlockEntityType<T> build(@Nullable Type<?> dataType) { return new BlockEntityType<>(factory, Set.of(), dataType); }
	}
}
