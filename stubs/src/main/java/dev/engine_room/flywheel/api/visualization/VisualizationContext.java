// Stand-in for Flywheel's VisualizationContext: where visuals create instances; nothing is drawn here.
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationContext {
}
