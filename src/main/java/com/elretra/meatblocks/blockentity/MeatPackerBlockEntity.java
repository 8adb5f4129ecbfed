/*
 * Turns meat fluid into raw meat ingots while driven by Create rotation. Each server tick re-reads
 * tank capacity from config and checks three things: at least 1 RPM, room for one more ingot in
 * the single slot, and fluid for one operation. When all pass, progress advances until the
 * speed-scaled duration is reached, then fluid is drained and one ingot inserted; any failed check
 * resets progress. The ContainerData exposes progress, duration and tank levels to the menu.
 * Capabilities see a wrapper of the inventory, while the menu gets the entity itself.
 */
package com.elretra.meatblocks.blockentity;

import com.elretra.meatblocks.config.MeatBlocksConfig;
import com.elretra.meatblocks.menu.MeatPackerMenu;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModFluids;
import com.elretra.meatblocks.registry.ModItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class MeatPackerBlockEntity extends KineticBlockEntity implements MenuProvider {
    private static final float BASELINE_RPM = 16.0F;

    /**
     * Indices into data, shared with the menu. DATA_COUNT must stay equal to the number of indices
     * that get() answers.
     */
    public static final int DATA_PROGRESS = 0;
    public static final int DATA_OPERATION_TICKS = 1;
    public static final int DATA_FLUID_AMOUNT = 2;
    public static final int DATA_FLUID_CAPACITY = 3;
    public static final int DATA_COUNT = 4;

    /**
     * Capacity comes from config at construction and is re-applied in every tick, so a config
     * change takes effect while loaded. Only meat source is accepted, not flowing meat.
     */
    private final FluidTank tank = new FluidTank(MeatBlocksConfig.MEAT_PACKER_TANK_CAPACITY_MB.get(),
            stack -> stack.is(ModFluids.MEAT_SOURCE.get())) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    /**
     * The slot accepts raw meat ingots only, and each change marks the entity dirty.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.is(ModItems.RAW_MEAT_INGOT.get());
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    /**
     * Capabilities receive this wrapper around the same inventory instead of the handler itself.
     */
    private final IItemHandler externalInventory = new ExtractOnlyItemHandler(inventory);
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case DATA_PROGRESS -> progress;
                // Computed from the current speed on every read, so the reported duration follows
                // rotation changes.
                case DATA_OPERATION_TICKS -> operationTicksAtCurrentSpeed();
                case DATA_FLUID_AMOUNT -> tank.getFluidAmount();
                case DATA_FLUID_CAPACITY -> tank.getCapacity();
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Only progress is writable; the other indices are derived and ignore writes.
            if (index == DATA_PROGRESS) {
                progress = value;
            }
        }

        @Override
        public int getCount() {
            return DATA_COUNT;
        }
    };

    private int progress;

    public MeatPackerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.MEAT_PACKER.get(), pos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        if (level == null || level.isClientSide) {
            return;
        }

        tank.setCapacity(MeatBlocksConfig.MEAT_PACKER_TANK_CAPACITY_MB.get());
        // Checked before progress advances, so losing rotation, output room or fluid at any point
        // drops the partial work.
        if (!canWork()) {
            resetProgress();
            return;
        }

        progress++;
        // Uses >= so that if a speed increase shrinks the duration below the progress already
        // made, the operation finishes on this tick.
        if (progress >= operationTicksAtCurrentSpeed()) {
            // canWork has just confirmed enough fluid and room for one ingot, so this drain and
            // insert both complete in full.
            tank.drain(meatPerOperation(), IFluidHandler.FluidAction.EXECUTE);
            inventory.insertItem(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get()), false);
            progress = 0;
        }
        setChanged();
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

    /**
     * Spills the slot's stack at the block's integer coordinates, then empties the slot so the
     * same items cannot be dropped again.
     */
    public void dropContents(Level level, BlockPos pos) {
        ItemStack stack = inventory.getStackInSlot(0);
        if (!stack.isEmpty()) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
            inventory.setStackInSlot(0, ItemStack.EMPTY);
        }
    }

    private boolean canOutput() {
        // The simulated insert (true means simulate) leaves an empty remainder only if a whole
        // ingot fits, so a full slot stops work.
        return inventory.insertItem(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get()), true).isEmpty();
    }

    private boolean canWork() {
        // Work needs at least 1 RPM in either direction, since rotation sign is ignored.
        return Math.abs(getSpeed()) >= 1.0F
                && canOutput()
                && tank.getFluidAmount() >= meatPerOperation();
    }

    /**
     * Fluid per ingot depends only on config, not speed. For example, 100 ticks at 2 mB per tick
     * costs 200 mB, so faster rotation uses the same fluid in less time.
     */
    private int meatPerOperation() {
        return MeatBlocksConfig.MEAT_PACKER_OPERATION_TICKS.get()
                * MeatBlocksConfig.MEAT_PACKER_MEAT_USE_PER_TICK_MB.get();
    }

    // Operation time scales inversely with rotation speed relative to the baseline RPM.
    private int operationTicksAtCurrentSpeed() {
        // For a base of 100 ticks: 32 RPM gives round(100*16/32) = 50, 8 RPM gives 200, and 300
        // RPM gives round(5.33) = 5. Math.max keeps extreme speeds from reaching 0. Below 1 RPM
        // the unscaled base is returned, which the menu can still show while work is stopped.
        float speed = Math.abs(getSpeed());
        int baseTicks = MeatBlocksConfig.MEAT_PACKER_OPERATION_TICKS.get();
        if (speed < 1.0F) {
            return baseTicks;
        }

        return Math.max(1, Math.round(baseTicks * BASELINE_RPM / speed));
    }

    private void resetProgress() {
        if (progress != 0) {
            progress = 0;
            setChanged();
        }
    }

    @Override
    public Component getDisplayName() {
        // Uses the block's translation key as the menu title.
        return Component.translatable("block.meatblocks.meat_packer");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new MeatPackerMenu(containerId, playerInventory, this);
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // The inventory is nested under its own key, while the tank and progress write straight
        // into the tag. read() must mirror that layout.
        tag.put("Inventory", inventory.serializeNBT(registries));
        tank.writeToNBT(registries, tag);
        tag.putInt("Progress", progress);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        tank.readFromNBT(registries, tag);
        // Progress is restored, so a reloaded or synced packer resumes a partial operation rather
        // than restarting it.
        progress = tag.getInt("Progress");
    }

}
