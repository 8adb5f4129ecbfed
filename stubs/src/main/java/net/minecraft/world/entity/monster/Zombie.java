// Stand-in for Minecraft's Zombie: 20 health, undead, drops rotten flesh.
package net.minecraft.world.entity.monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
	/**
	 * One flesh; vanilla zombies drop zero to two.
	 */
	@Override
	protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) { spawnAtLocation(new ItemStack(Items.ROTTEN_FLESH)); }
}
