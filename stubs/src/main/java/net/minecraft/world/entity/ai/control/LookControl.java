// Stand-in for Minecraft's LookControl: where a mob looks; nothing depends on it here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	public LookControl(Mob mob) { this.mob = mob; }

	/**
	 * Does nothing here; Minecraft's turns the mob's head toward the point.
	 */
	public void setLookAt(double x, double y, double z) { }
}
