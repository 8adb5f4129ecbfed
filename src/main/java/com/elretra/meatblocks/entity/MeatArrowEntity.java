/*
 * Implements an arrow that counts server ticks since it was created. It sprays raw meat nugget
 * item particles for the first 400 ticks and reports itself as a lure for the first 160 ticks
 * while alive. It also records the face of the block it struck. The tick count and the face are
 * written to entity NBT and read back, so a reloaded arrow resumes both timers instead of
 * restarting them.
 */
package com.elretra.meatblocks.entity;

import com.elretra.meatblocks.registry.ModEntityTypes;
import com.elretra.meatblocks.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class MeatArrowEntity extends AbstractArrow {
    /**
     * 160 ticks is eight seconds at the game's 20 ticks per second; it is public so other code can
     * use the same lure window.
     */
    public static final int ATTRACTIVE_TICKS = 160;
    private static final int PARTICLE_TICKS = 400;

    /**
     * Only the server-side tick increments this counter; this class does nothing to send it to
     * clients.
     */
    private int lureAge;
    /**
     * Stays UP until onHitBlock records a real face.
     */
    private Direction splatDirection = Direction.UP;

    public MeatArrowEntity(EntityType<? extends MeatArrowEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MeatArrowEntity(Level level, LivingEntity owner, ItemStack pickupStack, @Nullable ItemStack weaponStack) {
        // Keeps a single-count copy of the pickup stack, so retrieving the arrow gives back one
        // item even when the fired stack held many.
        super(ModEntityTypes.MEAT_ARROW.get(), owner, level, pickupStack.copyWithCount(1), weaponStack);
    }

    public MeatArrowEntity(Level level, double x, double y, double z, ItemStack pickupStack) {
        super(ModEntityTypes.MEAT_ARROW.get(), x, y, z, level, pickupStack.copyWithCount(1), null);
    }

    @Override
    public void tick() {
        super.tick();

        if (level() instanceof ServerLevel serverLevel) {
            lureAge++;
            if (lureAge <= PARTICLE_TICKS) {
                // Sends two particles per tick with 0.06 spread and 0.01 speed, slightly above the
                // arrow's position.
                serverLevel.sendParticles(
                        new ItemParticleOption(
                                ParticleTypes.ITEM,
                                new ItemStack(ModItems.RAW_MEAT_NUGGET.get())
                        ),
                        getX(),
                        getY() + 0.1D,
                        getZ(),
                        2,
                        0.06D,
                        0.06D,
                        0.06D,
                        0.01D
                );
            }
        }
    }

    // Lures mobs only for a limited time after being fired
    public boolean isAttractive() {
        return isAlive() && lureAge <= ATTRACTIVE_TICKS;
    }

    public boolean isStuckInBlock() {
        return inGround;
    }

    public Direction splatDirection() {
        return splatDirection;
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // The face is recorded before the superclass handles the impact.
        splatDirection = hitResult.getDirection();
        super.onHitBlock(hitResult);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.MEAT_ARROW.get());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("LureAge", lureAge);
        // The ordinal fits in a byte because Direction has six values.
        tag.putByte("SplatDirection", (byte) splatDirection.ordinal());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // getInt returns 0 for a missing key, so an arrow saved without this tag starts a fresh
        // lure window.
        lureAge = tag.getInt("LureAge");
        if (tag.contains("SplatDirection")) {
            // floorMod keeps any stored byte inside the array, including a negative one: -1
            // becomes index 5.
            splatDirection = Direction.values()[Math.floorMod(tag.getByte("SplatDirection"), Direction.values().length)];
        }
    }
}
