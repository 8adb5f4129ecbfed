// Stand-in for Minecraft's BaseSpawner: the spawn delay, saved and loaded as "Delay"; nothing spawns here.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public abstract class BaseSpawner {
	private int spawnDelay = 20;
	/**
	 * Only Delay is loaded and saved, unlike Minecraft.
	 */
	public void load(@Nullable Level level, BlockPos pos, CompoundTag tag) { spawnDelay = tag.getShort("Delay"); }

	public CompoundTag save(CompoundTag tag) {
		tag.putShort("Delay", (short) spawnDelay);
		return tag;
	}
}
