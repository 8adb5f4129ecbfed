// Stand-in for Minecraft's AbstractArrow: flies by its velocity and sticks in the first solid block it enters.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	protected boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/**
	 * Both item stacks are dropped here; Minecraft keeps them for pickup and weapon enchantments.
	 */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level,
			ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
			ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1D, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		if (owner instanceof Player) {
			pickup = Pickup.ALLOWED;
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (inGround) {
			return;
		}
		// Flies in a straight line and hits only blocks, unlike Minecraft, which adds gravity,
		// drag and entity hits.
		Vec3 to = position().add(getDeltaMovement());
		BlockHitResult hit = level().clip(new ClipContext(position(), to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.getType() == HitResult.Type.BLOCK) {
			onHitBlock(hit);
		} else {
			setPos(to);
		}
	}

	protected void onHitBlock(BlockHitResult hitResult) {
		setPos(hitResult.getLocation());
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	protected abstract ItemStack getDefaultPickupItem();
	@Nullable
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putBoolean("inGround", inGround);
		tag.putByte("pickup", (byte) pickup.ordinal());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		inGround = tag.getBoolean("inGround");
		pickup = Pickup.values()[tag.getByte("pickup")];
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
