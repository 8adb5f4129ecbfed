/*
 * Burns meat fluid from a 4,000 mB tank to drive a Create rotation generator. Each server tick
 * spends one burn tick and, once they run out, refuels from the tank at 600 ticks per 1,000 mB.
 * While burning, the block shows its ACTIVE state and plays a crackle every 41 ticks. Generated
 * rotation is recomputed only when burning starts or stops; getGeneratedSpeed then reports 16 RPM,
 * or 0 when idle. Tank and burn state go through Create's write/read, so they are both saved and
 * synced.
 */
package com.elretra.meatblocks.blockentity;

import com.elretra.meatblocks.block.MeatFurnaceBlock;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModFluids;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class MeatFurnaceBlockEntity extends GeneratingKineticBlockEntity {
    private static final int TANK_CAPACITY_MB = 4_000;
    private static final int MEAT_PER_BUCKET_MB = 1_000;
    private static final int BURN_TICKS_PER_BUCKET = 600;
    private static final int SOUND_INTERVAL_TICKS = 40;
    private static final float GENERATED_RPM = 16.0F;

    /**
     * Accepts meat source or flowing fluid only. onContentsChanged marks the entity dirty so fills
     * and drains from pipes get saved.
     */
    private final FluidTank tank = new FluidTank(TANK_CAPACITY_MB,
            stack -> stack.is(ModFluids.MEAT_SOURCE.get()) || stack.is(ModFluids.MEAT_FLOWING.get())) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    /**
     * Burn ticks left from earlier refuels; above 0 means the furnace is generating.
     */
    private int burnTicks;
    /**
     * Leftover thousandths of a tick from the last refuel, carried into the next so small drains
     * add up to whole ticks.
     */
    private int burnRemainder;
    private int soundCooldown;
    /**
     * Set once a run starts and cleared when the tank runs dry. While true, refuels may take less
     * than a full bucket.
     */
    private boolean burnRunActive;

    public MeatFurnaceBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.MEAT_FURNACE.get(), pos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        if (level == null || level.isClientSide) {
            return;
        }

        // Captured before the decrement so a start or stop this tick can be detected below.
        boolean wasBurning = burnTicks > 0;

        if (burnTicks > 0) {
            burnTicks--;
        }

        // Refuelling in the same tick that the last burn tick is spent means a steadily fed
        // furnace never has an idle tick between buckets.
        if (burnTicks <= 0) {
            refuelFromTank();
        }

        boolean burning = burnTicks > 0;
        if (burning) {
            playCookingSound();
        }

        updateBurningBlockState(burning);
        // updateGeneratedRotation is called only on a start or stop, since the speed it propagates
        // changes only then.
        if (burning != wasBurning) {
            updateGeneratedRotation();
        }
        if (burning || burning != wasBurning) {
            setChanged();
        }
    }

    @Override
    public float getGeneratedSpeed() {
        if (burnTicks <= 0) {
            return 0.0F;
        }

        // Spin direction comes from the side opposite the block's facing. A state without FACING
        // gets the raw 16 RPM.
        if (getBlockState().hasProperty(MeatFurnaceBlock.FACING)) {
            return convertToDirection(GENERATED_RPM,
                    getBlockState().getValue(MeatFurnaceBlock.FACING).getOpposite());
        }

        return GENERATED_RPM;
    }

    public IFluidHandler fluidHandler() {
        return tank;
    }

    private void updateBurningBlockState(boolean burning) {
        BlockState state = getBlockState();
        if (state.hasProperty(MeatFurnaceBlock.ACTIVE) && state.getValue(MeatFurnaceBlock.ACTIVE) != burning) {
            switchToBlockState(level, worldPosition, state.setValue(MeatFurnaceBlock.ACTIVE, burning));
        }
    }

    // A new run needs a full bucket; once running, partial amounts are burned and tick fractions carry over.
    private void refuelFromTank() {
        // With no run active and under 1,000 mB, for example 999 mB, nothing drains and the carry
        // is dropped, so the furnace waits for a full bucket.
        if (!burnRunActive && tank.getFluidAmount() < MEAT_PER_BUCKET_MB) {
            burnRemainder = 0;
            return;
        }

        int drainAmount = Math.min(MEAT_PER_BUCKET_MB, tank.getFluidAmount());
        // Reached only with a run active and an empty tank. The run ends, so the next start again
        // needs a full bucket.
        if (drainAmount <= 0) {
            burnRunActive = false;
            burnRemainder = 0;
            return;
        }

        FluidStack drained = tank.drain(drainAmount, IFluidHandler.FluidAction.EXECUTE);
        if (drained.isEmpty()) {
            burnRunActive = false;
            return;
        }

        burnRunActive = true;
        // For 250 mB drained, 250*600 = 150,000, giving 150 ticks and remainder 0. For 3 mB, 1,800
        // gives 1 tick with 800 carried, and the next 3 mB gives 2,600, so 2 ticks with 600
        // carried. Only 1 mB with no carry (600) gives 0, which is forced to 1 tick with the
        // remainder cleared.
        int scaledTicks = drained.getAmount() * BURN_TICKS_PER_BUCKET + burnRemainder;
        int ticks = scaledTicks / MEAT_PER_BUCKET_MB;
        burnRemainder = scaledTicks % MEAT_PER_BUCKET_MB;
        if (ticks <= 0) {
            ticks = 1;
            burnRemainder = 0;
        }
        burnTicks += ticks;
    }

    private void playCookingSound() {
        // The cooldown is set to 40 after a crackle and must count down to 0 first, so sounds come
        // every 41 burning ticks.
        if (soundCooldown > 0) {
            soundCooldown--;
            return;
        }

        level.playSound(null, worldPosition, SoundEvents.FURNACE_FIRE_CRACKLE, SoundSource.BLOCKS, 0.7F, 1.0F);
        soundCooldown = SOUND_INTERVAL_TICKS;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // The tank writes its fields straight into the same tag as the burn keys below, so these
        // key names must not clash with the tank's own.
        tank.writeToNBT(registries, tag);
        tag.putInt("BurnTicks", burnTicks);
        tag.putInt("BurnRemainder", burnRemainder);
        tag.putBoolean("BurnRunActive", burnRunActive);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        tank.readFromNBT(registries, tag);
        burnTicks = tag.getInt("BurnTicks");
        burnRemainder = tag.getInt("BurnRemainder");
        burnRunActive = tag.getBoolean("BurnRunActive");
    }
}
