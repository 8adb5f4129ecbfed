// Stand-in for Minecraft's ArrowItem: the ammo hooks bows and dispensers call; there is no plain arrow entity here.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
	public ArrowItem(Properties properties) { super(properties); }

	/**
	 * Both methods throw here, while Minecraft returns a new arrow.
	 */
	public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
		throw new UnsupportedOperationException("The stand-in has no plain arrow entity");
	}

	public Projectile asProjectile(Level level, Position position, ItemStack stack, Direction direction) {
		throw new UnsupportedOperationException("The stand-in has no plain arrow entity");
	}
}
