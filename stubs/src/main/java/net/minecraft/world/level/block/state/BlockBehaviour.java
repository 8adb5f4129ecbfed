// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block callbacks.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
		return new MapCodec<>(json -> factory.apply(Properties.of()));
	}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) {
			level.removeBlockEntity(pos);
		}
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	public float defaultDestroyTime() { return properties.destroyTime; }
	public float getExplosionResistance() { return properties.explosionResistance; }

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		boolean hasCollision = true;
		boolean isAir;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		public static Properties of() { return new Properties(); }

		/**
		 * Copies only five settings; Minecraft's copies the block's full property set.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties from = block.properties;
			Properties copy = new Properties();
			copy.destroyTime = from.destroyTime;
			copy.explosionResistance = from.explosionResistance;
			copy.hasCollision = from.hasCollision;
			copy.isAir = from.isAir;
			copy.lightEmission = from.lightEmission;
			return copy;
		}

		/**
		 * mapColor, replaceable, pushReaction, noLootTable and liquid only return this here, while
		 * Minecraft's store the setting.
		 */
		public Properties mapColor(MapColor color) { return this; }
		public Properties replaceable() { return this; }

		public Properties noCollission() {
			hasCollision = false;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public Properties strength(float strength) { return strength(strength, strength); }

		public Properties pushReaction(PushReaction reaction) { return this; }
		public Properties noLootTable() { return this; }
		public Properties liquid() { return this; }

		public Properties air() {
			isAir = true;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> emission) {
			lightEmission = emission;
			return this;
		}
	}
}
