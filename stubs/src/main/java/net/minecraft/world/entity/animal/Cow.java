// Stand-in for Minecraft's Cow: 10 health, drops beef.
package net.minecraft.world.entity.animal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
	public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }
	@Override
	public float getMaxHealth() { return 10.0F; }
	/**
	 * One beef; vanilla cow loot varies, adds leather.
	 */
	@Override
	protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) { spawnAtLocation(new ItemStack(Items.BEEF)); }
}
