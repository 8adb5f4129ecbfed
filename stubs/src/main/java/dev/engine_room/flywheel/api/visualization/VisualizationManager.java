// Stand-in for Flywheel's VisualizationManager: there is no Flywheel backend here, so nothing supports visualization.
package dev.engine_room.flywheel.api.visualization;

import javax.annotation.Nullable;
import net.minecraft.world.level.LevelAccessor;

public interface VisualizationManager {
	/**
	 * Always false here; Flywheel's answers per level.
	 */
	static boolean supportsVisualization(@Nullable LevelAccessor level) { return false; }
}
