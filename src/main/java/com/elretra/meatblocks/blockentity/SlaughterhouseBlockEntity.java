/*
 * Runs a Create kinetic machine. While enabled in config and spinning at 1 RPM or more, it
 * repeatedly hurts non-player living entities inside a sized box in front of it. Each kill adds
 * meat fluid to a tank, and the mob's drops go into a five-slot inventory. On the server, tick
 * resizes the tank, pushes fluid to neighbours, counts down its timers and then calls processMobs.
 * Drops are caught through the static ACTIVE_DROPS map: processMobs registers a target's UUID only
 * for the duration of its hurt call, and onLivingDrops looks that UUID up. The kill zone size is
 * kept in 1..5 on each axis, reported to the menu through ContainerData and stored in NBT.
 */
package com.elretra.meatblocks.blockentity;

import com.elretra.meatblocks.block.SlaughterhouseBlock;
import com.elretra.meatblocks.config.MeatBlocksConfig;
import com.elretra.meatblocks.menu.SlaughterhouseMenu;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModFluids;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class SlaughterhouseBlockEntity extends KineticBlockEntity implements MenuProvider {
    /**
     * Reference speed: at 16 RPM the cooldown equals the configured base ticks and damage is 5;
     * faster speeds shorten the cooldown and raise the damage.
     */
    private static final float BASELINE_RPM = 16.0F;
    /**
     * Serves both as the lowest possible cooldown and as how many ticks the ACTIVE look stays on
     * after a successful hit.
     */
    private static final int MIN_OPERATION_TICKS = 5;
    private static final int DEFAULT_KILL_ZONE_SIZE = 3;
    public static final int MIN_KILL_ZONE_SIZE = 1;
    public static final int MAX_KILL_ZONE_SIZE = 5;
    // Entities currently being hurt by a slaughterhouse, so their drops can be collected
    private static final Map<UUID, SlaughterhouseBlockEntity> ACTIVE_DROPS = new HashMap<>();

    /**
     * Slot indices into the ContainerData below; DATA_COUNT must match the number of indices.
     */
    public static final int DATA_ACTIVE = 0;
    public static final int DATA_FLUID_AMOUNT = 1;
    public static final int DATA_FLUID_CAPACITY = 2;
    public static final int DATA_KILL_ZONE_X = 3;
    public static final int DATA_KILL_ZONE_Y = 4;
    public static final int DATA_KILL_ZONE_Z = 5;
    public static final int DATA_COUNT = 6;

    /**
     * Only the meat source fluid is accepted. The capacity set here is applied again every tick in
     * case the config changed, and any content change marks the entity for saving.
     */
    private final FluidTank tank = new FluidTank(slaughterhouseTankCapacity(), stack -> stack.is(ModFluids.MEAT_SOURCE.get())) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    /**
     * Filled only through insertDrop. Neighbours get the ExtractOnlyItemHandler wrapper from
     * itemHandler(), while inventory() hands out this raw handler.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    private final IItemHandler externalInventory = new ExtractOnlyItemHandler(inventory);

    /**
     * Each get reads the live field or tank value, and set ignores every write.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case DATA_ACTIVE -> isRunning() ? 1 : 0;
                case DATA_FLUID_AMOUNT -> tank.getFluidAmount();
                case DATA_FLUID_CAPACITY -> tank.getCapacity();
                case DATA_KILL_ZONE_X -> killZoneX;
                case DATA_KILL_ZONE_Y -> killZoneY;
                case DATA_KILL_ZONE_Z -> killZoneZ;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return DATA_COUNT;
        }
    };

    /**
     * cooldown counts the ticks left before the next attack attempt; activeTicks counts the ticks
     * left showing the ACTIVE state.
     */
    private int cooldown;
    private int activeTicks;
    private int killZoneX = DEFAULT_KILL_ZONE_SIZE;
    private int killZoneY = DEFAULT_KILL_ZONE_SIZE;
    private int killZoneZ = DEFAULT_KILL_ZONE_SIZE;

    public SlaughterhouseBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SLAUGHTERHOUSE.get(), pos, blockState);
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide) {
            return;
        }

        // Config changes take effect here, never below the 20000 mB floor.
        tank.setCapacity(slaughterhouseTankCapacity());
        // Fluid is pushed even when the machine is stopped, because this runs before the running
        // check.
        pushFluid(level, worldPosition);

        if (activeTicks > 0) {
            activeTicks--;
        }

        // Stopping clears both counters, so the first tick after restarting attacks at once.
        if (!isRunning()) {
            cooldown = 0;
            activeTicks = 0;
            updateVisualState();
            return;
        }

        // While cooling down, no entity scan happens at all.
        if (cooldown > 0) {
            cooldown--;
            updateVisualState();
            setChanged();
            return;
        }

        // The cooldown starts only when something was damaged; with no hit, the area is scanned
        // again next tick.
        if (level instanceof ServerLevel serverLevel && processMobs(serverLevel, getBlockState())) {
            activeTicks = MIN_OPERATION_TICKS;
            cooldown = operationTicksAtCurrentSpeed();
            setChanged();
        }
        updateVisualState();
    }

    /**
     * Captures drops only for entities in ACTIVE_DROPS, which holds a UUID only while processMobs
     * is inside that entity's hurt call. Drops that fit completely are removed from the event. A
     * partly fitting stack is shrunk to its remainder and still drops into the world.
     */
    public static void onLivingDrops(LivingDropsEvent event) {
        SlaughterhouseBlockEntity slaughterhouse = ACTIVE_DROPS.get(event.getEntity().getUUID());
        if (slaughterhouse == null || slaughterhouse.isRemoved()) {
            return;
        }

        Iterator<ItemEntity> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            ItemEntity itemEntity = iterator.next();
            ItemStack remainder = slaughterhouse.insertDrop(itemEntity.getItem());
            if (remainder.isEmpty()) {
                iterator.remove();
            } else {
                itemEntity.setItem(remainder);
            }
        }
    }

    public IFluidHandler fluidHandler() {
        return tank;
    }

    public IItemHandler itemHandler() {
        return externalInventory;
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public ContainerData data() {
        return data;
    }

    public int killZoneX() {
        return killZoneX;
    }

    public int killZoneY() {
        return killZoneY;
    }

    public int killZoneZ() {
        return killZoneZ;
    }

    /**
     * The delta is added and then clamped; for example X=5 with delta +1 gives 6, which clamps
     * back to 5, so nothing changes.
     */
    public void adjustKillZoneX(int delta) {
        setKillZoneDimensions(killZoneX + delta, killZoneY, killZoneZ);
    }

    public void adjustKillZoneY(int delta) {
        setKillZoneDimensions(killZoneX, killZoneY + delta, killZoneZ);
    }

    public void adjustKillZoneZ(int delta) {
        setKillZoneDimensions(killZoneX, killZoneY, killZoneZ + delta);
    }

    /**
     * Returns early when the clamped size equals the current size, so no save or block update is
     * sent.
     */
    public void setKillZoneDimensions(int x, int y, int z) {
        int clampedX = clampKillZoneDimension(x);
        int clampedY = clampKillZoneDimension(y);
        int clampedZ = clampKillZoneDimension(z);
        if (killZoneX == clampedX && killZoneY == clampedY && killZoneZ == clampedZ) {
            return;
        }

        killZoneX = clampedX;
        killZoneY = clampedY;
        killZoneZ = clampedZ;
        setChanged();
        if (level != null) {
            BlockState state = getBlockState();
            // UPDATE_ALL notifies neighbours and resyncs clients, so the shown kill zone updates.
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_ALL);
        }
    }

    /**
     * Each slot is emptied after spilling so its items can't be dropped twice; the tank's fluid is
     * not spilled.
     */
    public void dropContents(Level level, BlockPos pos) {
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (!stack.isEmpty()) {
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
                inventory.setStackInSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    private boolean isRunning() {
        // Boolean.TRUE.equals treats a null config value as disabled; abs lets either rotation
        // direction count.
        return Boolean.TRUE.equals(MeatBlocksConfig.ENABLE_SLAUGHTERHOUSE_PROCESSING.get()) && Math.abs(getSpeed()) >= 1.0F;
    }

    /**
     * Cooldown scales inversely with speed. With 40 base ticks: 32 RPM gives 40*16/32=20, and 256
     * RPM gives 2.5, rounded to 3 and raised to the 5-tick floor.
     */
    private int operationTicksAtCurrentSpeed() {
        float speed = Math.abs(getSpeed());
        int baseTicks = MeatBlocksConfig.SLAUGHTERHOUSE_OPERATION_TICKS.get();
        if (speed < 1.0F) {
            return baseTicks;
        }
        return Math.max(MIN_OPERATION_TICKS, Math.round(baseTicks * BASELINE_RPM / speed));
    }

    /**
     * The block state changes only when the ACTIVE flag actually differs from activeTicks > 0, so
     * unchanged ticks cost nothing.
     */
    private void updateVisualState() {
        BlockState state = getBlockState();
        if (!state.hasProperty(SlaughterhouseBlock.ACTIVE)) {
            return;
        }

        boolean active = activeTicks > 0;
        if (state.getValue(SlaughterhouseBlock.ACTIVE) != active) {
            switchToBlockState(level, worldPosition, state.setValue(SlaughterhouseBlock.ACTIVE, active));
        }
    }

    /**
     * Every matching entity in the box is hit once per operation. The meat amount is read before
     * the hurt call.
     */
    private boolean processMobs(ServerLevel level, BlockState state) {
        Direction facing = state.getValue(SlaughterhouseBlock.FACING);
        AABB area = workingArea(facing);
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, this::canProcess);
        if (entities.isEmpty()) {
            return false;
        }

        boolean damagedAny = false;
        for (LivingEntity target : entities) {
            int meatAmount = meatAmount(target);
            ACTIVE_DROPS.put(target.getUUID(), this);
            boolean damaged;
            // The finally removes the UUID even if hurt throws, so a stale entry can't capture a
            // later, unrelated death's drops.
            try {
                damaged = target.hurt(level.damageSources().generic(), damageAmount());
            } finally {
                ACTIVE_DROPS.remove(target.getUUID());
            }

            damagedAny |= damaged;
            // Meat is added only when this hit landed and left the target dead.
            if (damaged && !target.isAlive()) {
                addMeat(meatAmount);
            }
        }

        if (damagedAny) {
            // One sound per operation however many mobs were hit; a null player means every nearby
            // player hears it.
            level.playSound(null, worldPosition, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 0.9F, 1.0F);
        }
        return damagedAny;
    }

    /**
     * Damage is 5 at or below 16 RPM and rises by 5 per extra 16 RPM; for example 64 RPM gives 5 +
     * 48*5/16 = 20.
     */
    private float damageAmount() {
        float speed = Math.abs(getSpeed());
        return 5.0F + (Math.max(0.0F, speed - BASELINE_RPM) * 5.0F / BASELINE_RPM);
    }

    /**
     * Dead entities, players and spectators are never targeted.
     */
    private boolean canProcess(LivingEntity entity) {
        return entity.isAlive()
            && !(entity instanceof Player)
            && !entity.isSpectator();
    }

    private AABB workingArea(Direction facing) {
        return SlaughterhouseBlock.workingArea(worldPosition, facing, killZoneX, killZoneY, killZoneZ);
    }

    /**
     * Counts as small only when both width and height are below the threshold; a wide but short
     * mob gets the normal amount.
     */
    private int meatAmount(LivingEntity entity) {
        double smallSize = MeatBlocksConfig.SLAUGHTERHOUSE_SMALL_MOB_SIZE.get();
        if (entity.getBbWidth() < smallSize && entity.getBbHeight() < smallSize) {
            return MeatBlocksConfig.SLAUGHTERHOUSE_MEAT_PER_SMALL_MOB_MB.get();
        }
        return MeatBlocksConfig.SLAUGHTERHOUSE_MEAT_PER_MOB_MB.get();
    }

    /**
     * The result of fill is ignored, so meat beyond the tank's free space is discarded.
     */
    private void addMeat(int amount) {
        if (amount > 0) {
            tank.fill(new FluidStack(ModFluids.MEAT_SOURCE.get(), amount), IFluidHandler.FluidAction.EXECUTE);
        }
    }

    private static int slaughterhouseTankCapacity() {
        return Math.max(20000, MeatBlocksConfig.SLAUGHTERHOUSE_TANK_CAPACITY_MB.get());
    }

    /**
     * Inserts a copy so the event's stack stays unchanged. insertItemStacked merges into matching
     * stacks first and returns whatever didn't fit.
     */
    private ItemStack insertDrop(ItemStack stack) {
        return ItemHandlerHelper.insertItemStacked(inventory, stack.copy(), false);
    }

    /**
     * For each of the six sides, offers up to 1000 mB to that neighbour's fluid handler on its
     * facing side and drains only what it accepted. That is up to 6000 mB per tick across all
     * sides.
     */
    private void pushFluid(Level level, BlockPos pos) {
        if (tank.isEmpty()) {
            return;
        }

        for (Direction direction : Direction.values()) {
            IFluidHandler target = level.getCapability(Capabilities.FluidHandler.BLOCK, pos.relative(direction), direction.getOpposite());
            if (target == null) {
                continue;
            }

            // Simulating first leaves the tank untouched until the neighbour reports how much it
            // really took.
            FluidStack simulated = tank.drain(1000, IFluidHandler.FluidAction.SIMULATE);
            if (simulated.isEmpty()) {
                return;
            }

            int accepted = target.fill(simulated, IFluidHandler.FluidAction.EXECUTE);
            if (accepted > 0) {
                tank.drain(accepted, IFluidHandler.FluidAction.EXECUTE);
                setChanged();
                if (tank.isEmpty()) {
                    return;
                }
            }
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.meatblocks.slaughterhouse");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new SlaughterhouseMenu(containerId, playerInventory, this);
    }

    /**
     * Used both for saving and for client packets, so clients receive the tank, timers and kill
     * zone.
     */
    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tank.writeToNBT(registries, tag);
        tag.putInt("Cooldown", cooldown);
        tag.putInt("ActiveTicks", activeTicks);
        tag.putInt("KillZoneX", killZoneX);
        tag.putInt("KillZoneY", killZoneY);
        tag.putInt("KillZoneZ", killZoneZ);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        tank.readFromNBT(registries, tag);
        cooldown = tag.getInt("Cooldown");
        activeTicks = tag.getInt("ActiveTicks");
        // Saves holding only KillZoneWidth use it for X; all three axes are clamped so
        // out-of-range stored values land in 1..5.
        int legacyWidth = tag.contains("KillZoneWidth") ? tag.getInt("KillZoneWidth") : DEFAULT_KILL_ZONE_SIZE;
        killZoneX = clampKillZoneDimension(tag.contains("KillZoneX") ? tag.getInt("KillZoneX") : legacyWidth);
        killZoneY = clampKillZoneDimension(tag.contains("KillZoneY") ? tag.getInt("KillZoneY") : DEFAULT_KILL_ZONE_SIZE);
        killZoneZ = clampKillZoneDimension(tag.contains("KillZoneZ") ? tag.getInt("KillZoneZ") : DEFAULT_KILL_ZONE_SIZE);
    }

    private static int clampKillZoneDimension(int value) {
        return Math.max(MIN_KILL_ZONE_SIZE, Math.min(MAX_KILL_ZONE_SIZE, value));
    }
}
