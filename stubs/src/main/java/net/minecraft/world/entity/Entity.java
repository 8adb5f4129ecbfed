// Stand-in for Minecraft's Entity: position, size, rotation, fire, persistent data and save data.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	public int tickCount;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float xRot;
	private float yRot;
	private boolean removed;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	private final CompoundTag persistentData = new CompoundTag();
	@Nullable
	private List<ItemEntity> capturedDrops;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level level() { return level; }
	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { position = pos; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }

	public AABB getBoundingBox() {
		double half = getBbWidth() / 2.0D;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
	}

	public double getEyeY() { return getY() + type.getEyeHeight(); }
	public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }

	/**
	 * partialTicks is ignored; Minecraft blends the previous and current rotation by it.
	 */
	public Vec3 getViewVector(float partialTicks) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public boolean isSpectator() { return false; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	/**
	 * Only counts fire down; Minecraft's base tick also deals fire damage and updates fluid state.
	 */
	public void tick() {
		if (remainingFireTicks > 0) {
			remainingFireTicks--;
		}
	}

	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F)); }
	public void clearFire() { remainingFireTicks = 0; }
	public boolean isOnFire() { return remainingFireTicks > 0; }
	public CompoundTag getPersistentData() { return persistentData; }
	@Nullable
	public List<ItemEntity> captureDrops(@Nullable List<ItemEntity> drops) {
		List<ItemEntity> previous = capturedDrops;
		capturedDrops = drops;
		return previous;
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty()) {
			return null;
		}
		// No pickup delay is set and client levels are not skipped, unlike Minecraft, which sets
		// the default delay and returns null on the client.
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
		if (capturedDrops != null) {
			capturedDrops.add(item);
		} else {
			level.addFreshEntity(item);
		}
		return item;
	}

	/**
	 * Writes only X, Y and Z doubles; Minecraft saves a Pos list plus motion, rotation, UUID and
	 * more.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("X", getX());
		tag.putDouble("Y", getY());
		tag.putDouble("Z", getZ());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
		readAdditionalSaveData(tag);
	}

	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
}
