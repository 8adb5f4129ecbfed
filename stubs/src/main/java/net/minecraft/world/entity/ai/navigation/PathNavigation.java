// Stand-in for Minecraft's PathNavigation: walks straight toward its target, 0.1 blocks a tick times the speed, keeping height.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private static final double STEP = 0.1D;
	protected final Mob mob;
	@Nullable
	private Vec3 target;
	private double speedModifier;
	public PathNavigation(Mob mob, Level level) { this.mob = mob; }

	/**
	 * Always true with no pathfinding, unlike Minecraft, which returns false when no path is
	 * found.
	 */
	public boolean moveTo(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		speedModifier = speed;
		return true;
	}

	public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
	public boolean isDone() { return target == null; }
	public void stop() { target = null; }

	public void tick() {
		if (target == null) {
			return;
		}
		double dx = target.x - mob.getX();
		double dz = target.z - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = STEP * speedModifier;
		if (distance <= step) {
			mob.setPos(target.x, mob.getY(), target.z);
			target = null;
		} else {
			mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
		}
	}
}
