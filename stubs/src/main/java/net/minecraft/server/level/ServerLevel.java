// Stand-in for Minecraft's ServerLevel: ticks block entities, entities and the tick events, and records particles.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
	public ServerLevel() { super(false); }
	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof ServerPlayer player) {
				players.add(player);
			}
		}
		return players;
	}

	/**
	 * Records the options only; Minecraft returns the number of players sent to, not count.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		recorded.add(type);
		return count;
	}

	public void tick() {
		gameTime++;
		// Block entities tick before entities here, the reverse of Minecraft, and none of
		// NeoForge's Pre tick events are posted.
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			if (!blockEntity.isRemoved() && blockEntity.getBlockState().getBlock() instanceof EntityBlock block) {
				tickBlockEntity(block, blockEntity);
			}
		}
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved()) {
				continue;
			}
			entity.tickCount++;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			if (entity instanceof Player player) {
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			}
		}
		entities.removeIf(entity -> !entity.isAlive());
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T blockEntity) {
		BlockEntityTicker<T> ticker = block.getTicker(this, blockEntity.getBlockState(), (BlockEntityType<T>) blockEntity.getType());
		if (ticker != null) {
			ticker.tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity);
		}
	}
}
