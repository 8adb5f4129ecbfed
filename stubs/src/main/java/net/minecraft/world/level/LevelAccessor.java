// Stand-in for Minecraft's LevelAccessor: access to a level.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
