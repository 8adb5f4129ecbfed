// Stand-in for Minecraft's LookControl: remembers where the mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	private double wantedX;
	private double wantedY;
	private double wantedZ;
	public LookControl(Mob mob) { this.mob = mob; }

	public void setLookAt(double x, double y, double z) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
	}

}
