// Stand-in for Minecraft's Silverfish: a small mob with 8 health and no drops.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly; Minecraft's Silverfish extends Monster.
 */
public class Silverfish extends Mob {
	public Silverfish(EntityType<? extends Silverfish> type, Level level) { super(type, level); }
	@Override
	public float getMaxHealth() { return 8.0F; }
}
