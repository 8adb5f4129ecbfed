// Stand-in for Flywheel's Model: a model an instance draws.
package dev.engine_room.flywheel.api.model;

public interface Model {
}
