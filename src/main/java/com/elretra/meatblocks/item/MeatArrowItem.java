/*
 * Makes every arrow this item produces a MeatArrowEntity. createArrow handles arrows fired by a
 * shooter with an optional weapon; asProjectile handles arrows spawned at a position with no
 * shooter.
 */
package com.elretra.meatblocks.item;

import com.elretra.meatblocks.entity.MeatArrowEntity;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MeatArrowItem extends ArrowItem {
    public MeatArrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
        // Passes the ammo stack straight through; the entity stores a single-count copy of it.
        return new MeatArrowEntity(level, shooter, ammo, weapon);
    }

    @Override
    public Projectile asProjectile(Level level, Position position, ItemStack stack, Direction direction) {
        MeatArrowEntity arrow = new MeatArrowEntity(level, position.x(), position.y(), position.z(), stack);
        // A position-built arrow has no owner, so pickup is set to ALLOWED explicitly to let
        // players collect it.
        arrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}
