// Stand-in for Create's RotatingInstance: an instanced model turned from one face to another, with its light.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.model.Model;
import net.minecraft.core.Direction;

public class RotatingInstance {
	public final Model model;
	public final Direction from;
	public final Direction to;
	public int light;
	public int changes;

	public RotatingInstance(Model model, Direction from, Direction to) {
		this.model = model;
		this.from = from;
		this.to = to;
	}

	public RotatingInstance light(int packedLight) {
		light = packedLight;
		return this;
	}

	public void setChanged() { changes++; }
}
