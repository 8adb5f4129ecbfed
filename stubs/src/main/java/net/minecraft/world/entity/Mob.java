// Stand-in for Minecraft's Mob: a target, a look control and a navigation ticked with the mob.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private final PathNavigation navigation;
	private final LookControl lookControl = new LookControl(this);
	@Nullable
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = new PathNavigation(this, level);
	}

	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	@Nullable
	public LivingEntity getTarget() { return target; }
	public void setTarget(@Nullable LivingEntity target) { this.target = target; }
	/**
	 * Navigation advances on every tick here, unlike Minecraft, which ticks it from the server AI
	 * step.
	 */
	@Override
	public void tick() {
		super.tick();
		navigation.tick();
	}
}
