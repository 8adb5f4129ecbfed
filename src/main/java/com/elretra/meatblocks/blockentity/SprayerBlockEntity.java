/*
 * Runs a sprayer that holds up to 1000 mB of water, lava or meat fluid. On each server tick with
 * at least 250 mB stored, it drains 250 mB and applies it to a 5x10x5 column under the block. A
 * fill into the tank stamps the game time, and a partly filled tank left unfed for 100 ticks is
 * emptied. Each spray sends a growing fraction to the fluid handler below, plays a sound, shows
 * particles and applies the fluid's effect. Tank changes mark the entity dirty and send a block
 * update, and the tank, capture remainder and last-fill time are saved while `waterProgress` is
 * not.
 */
package com.elretra.meatblocks.blockentity;

import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModFluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class SprayerBlockEntity extends BlockEntity {
    private static final int TANK_CAPACITY_MB = 1000;
    private static final int SPRAY_MB = 250;
    private static final int DRAIN_CAPTURE_HUNDREDTHS_MB = 20;
    private static final int WATER_SPRAYS_TO_FARMLAND = 3;
    private static final int STALE_PARTIAL_CLEAR_TICKS = 100;

    /**
     * `canSpray` is the tank's validator, so the tank rejects any fluid other than water, lava or
     * the two meat fluids.
     */
    private final FluidTank tank = new FluidTank(TANK_CAPACITY_MB, SprayerBlockEntity::canSpray) {
        @Override
        public int fill(FluidStack resource, FluidAction action) {
            // Only real fills that add fluid restart the stale timer, so simulated fills and the
            // sprayer's own drains never delay the clearing of a partial tank.
            int filled = super.fill(resource, action);
            if (action == FluidAction.EXECUTE && filled > 0) {
                markLiquidReceived();
            }
            return filled;
        }

        @Override
        protected void onContentsChanged() {
            // Every content change, including drains during spraying, is saved and pushed to
            // clients so the renderer can show the current tank contents.
            setChanged();
            syncToClient();
        }
    };
    /**
     * Counts water hits per dirt or grass position. It lives only in memory, so partial progress
     * is lost when the block entity is unloaded.
     */
    private final Map<BlockPos, Integer> waterProgress = new HashMap<>();
    /**
     * Capture remainder below, in hundredths of a millibucket, so 20 means 0.2 mB owed to the
     * handler underneath.
     */
    private int capturedHundredths;
    /**
     * Game time of the last real fill. It starts at 0, so a new partial tank goes stale as soon as
     * the world clock is 100 ticks or more past that.
     */
    private long lastLiquidReceivedGameTime;

    public SprayerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SPRAYER.get(), pos, blockState);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SprayerBlockEntity sprayer) {
        // All spraying, world changes and the stale check run only against a server level.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        // The stale check runs before the spray check, so a partial tank that has waited 100 ticks
        // is discarded rather than sprayed. For example, 500 mB untouched for 100 ticks is drained
        // to zero.
        sprayer.clearStalePartialFluid(serverLevel);
        // A full 1000 mB tank sprays on four ticks in a row: 750, 500, 250, then 0.
        if (sprayer.tank.getFluidAmount() < SPRAY_MB) {
            return;
        }

        FluidStack sprayed = sprayer.tank.drain(SPRAY_MB, IFluidHandler.FluidAction.EXECUTE);
        if (sprayed.isEmpty()) {
            return;
        }

        // Capture runs first and uses the drained stack for its fluid type, while the world effect
        // is chosen from the same stack below.
        sprayer.captureBelow(serverLevel, pos, sprayed);
        serverLevel.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8F, 1.0F);
        sprayer.sprayParticles(serverLevel, pos, sprayed);
        // The branches are exclusive, so one spray applies at most one fluid's effect.
        if (isWater(sprayed)) {
            sprayer.sprayWater(serverLevel, pos);
        } else if (isLava(sprayed)) {
            sprayer.sprayLava(serverLevel, pos);
        } else if (isMeat(sprayed)) {
            sprayer.sprayMeat(serverLevel, pos);
        }
        sprayer.setChanged();
    }

    /**
     * Returns the tank itself rather than a copy, so outside fills pass through the overridden
     * `fill` and restart the stale timer.
     */
    public IFluidHandler fluidHandler() {
        return tank;
    }

    public FluidStack fluidStack() {
        // Returns a copy so callers cannot change the stored stack.
        return tank.getFluid().copy();
    }

    private void markLiquidReceived() {
        if (level != null && !level.isClientSide) {
            lastLiquidReceivedGameTime = level.getGameTime();
        }
    }

    private void clearStalePartialFluid(ServerLevel level) {
        int amount = tank.getFluidAmount();
        // An empty tank has nothing to clear, and a full tank is never discarded, however long it
        // has waited.
        if (amount <= 0 || amount >= TANK_CAPACITY_MB) {
            return;
        }
        if (level.getGameTime() - lastLiquidReceivedGameTime >= STALE_PARTIAL_CLEAR_TICKS) {
            tank.drain(amount, IFluidHandler.FluidAction.EXECUTE);
            // The capture remainder resets with the tank, so owed fluid does not carry over into
            // the next fill.
            capturedHundredths = 0;
            setChanged();
        }
    }

    private static boolean canSpray(FluidStack stack) {
        return isWater(stack) || isLava(stack) || isMeat(stack);
    }

    private static boolean isWater(FluidStack stack) {
        return stack.is(Fluids.WATER);
    }

    private static boolean isLava(FluidStack stack) {
        return stack.is(Fluids.LAVA);
    }

    private static boolean isMeat(FluidStack stack) {
        return stack.is(ModFluids.MEAT_SOURCE.get()) || stack.is(ModFluids.MEAT_FLOWING.get());
    }

    // Each spray passes a fraction of a millibucket to the handler below, accumulated in hundredths.
    private void captureBelow(ServerLevel level, BlockPos pos, FluidStack sprayed) {
        // With no fluid handler on the block below, nothing accumulates, so the 0.2 mB per spray
        // is not owed later.
        IFluidHandler target = level.getCapability(Capabilities.FluidHandler.BLOCK, pos.below(), Direction.UP);
        if (target == null) {
            return;
        }

        // Each spray adds 20 hundredths, so the first 1 mB is sent on the fifth spray (100 / 100 =
        // 1). If the target accepts it, the count drops back to 0. If it refuses, the count keeps
        // growing, and the tenth spray offers 2 mB.
        capturedHundredths += DRAIN_CAPTURE_HUNDREDTHS_MB;
        int captureMb = capturedHundredths / 100;
        if (captureMb <= 0) {
            return;
        }
        // The captured stack is a new copy of the sprayed fluid type and is not taken from the
        // tank beyond the 250 mB already drained.
        FluidStack captured = sprayed.copyWithAmount(captureMb);
        int accepted = target.fill(captured, IFluidHandler.FluidAction.EXECUTE);
        if (accepted > 0) {
            capturedHundredths -= accepted * 100;
        }
    }

    private void sprayParticles(ServerLevel level, BlockPos pos, FluidStack sprayed) {
        ParticleOptions particle = ParticleTypes.SPLASH;
        if (isLava(sprayed)) {
            particle = ParticleTypes.LAVA;
        } else if (isMeat(sprayed)) {
            particle = new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.PORKCHOP));
        }
        // Sixteen particles land in a 4-block-wide square around the centre. The y range runs from
        // 0.1 to about 10.1 blocks below the sprayer, matching the spray column, and each particle
        // is given a small downward offset.
        for (int i = 0; i < 16; i++) {
            double x = pos.getX() + 0.5D + (level.random.nextDouble() - 0.5D) * 4.0D;
            double y = pos.getY() - 0.1D - level.random.nextDouble() * 10.0D;
            double z = pos.getZ() + 0.5D + (level.random.nextDouble() - 0.5D) * 4.0D;
            level.sendParticles(particle, x, y, z, 1, 0.0D, -0.05D, 0.0D, 0.02D);
        }
    }

    /**
     * Water puts out fire on any position in the column. Dirt or grass turns to farmland on its
     * third hit, and other blocks are skipped.
     */
    private void sprayWater(ServerLevel level, BlockPos pos) {
        for (BlockPos target : sprayPositions(pos)) {
            BlockState state = level.getBlockState(target);
            Block block = state.getBlock();
            if (block instanceof BaseFireBlock) {
                level.removeBlock(target, false);
                continue;
            }
            if (!(state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK))) {
                continue;
            }
            // `betweenClosed` reuses one mutable position, so the key must be an immutable copy or
            // the stored entries would all move with the iterator.
            int progress = waterProgress.merge(target.immutable(), 1, Integer::sum);
            // With a limit of 3, the counts for a position go 1, 2, 3, and the third hit converts
            // the block and deletes its entry.
            if (progress >= WATER_SPRAYS_TO_FARMLAND) {
                level.setBlockAndUpdate(target, Blocks.FARMLAND.defaultBlockState());
                waterProgress.remove(target);
            }
        }
    }

    /**
     * Lava deals 0.5 lava damage to every living entity inside the spray box, then turns any
     * farmland in the column back into dirt.
     */
    private void sprayLava(ServerLevel level, BlockPos pos) {
        AABB area = sprayArea(pos);
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area, LivingEntity::isAlive)) {
            entity.hurt(level.damageSources().lava(), 0.5F);
        }
        for (BlockPos target : sprayPositions(pos)) {
            BlockState state = level.getBlockState(target);
            if (state.isAir() || !state.is(Blocks.FARMLAND)) {
                continue;
            }
            level.setBlockAndUpdate(target, Blocks.DIRT.defaultBlockState());
        }
    }

    /**
     * Meat acts as bonemeal, but each block still has to pass its own target check and success
     * roll, so growth is not applied on every spray.
     */
    private void sprayMeat(ServerLevel level, BlockPos pos) {
        for (BlockPos target : sprayPositions(pos)) {
            BlockState state = level.getBlockState(target);
            if (state.getBlock() instanceof BonemealableBlock bonemealable
                    && bonemealable.isValidBonemealTarget(level, target, state)
                    && bonemealable.isBonemealSuccess(level, level.random, target, state)) {
                bonemealable.performBonemeal(level, level.random, target, state);
            }
        }
    }

    /**
     * Covers 5x5 columns from 1 to 10 blocks below, which is 250 positions. All of them share one
     * mutable position object.
     */
    private static Iterable<BlockPos> sprayPositions(BlockPos pos) {
        return BlockPos.betweenClosed(pos.offset(-2, -10, -2), pos.offset(2, -1, 2));
    }

    /**
     * The box spans the same 5x10x5 blocks as `sprayPositions`. Its x and z run from -2 to +3
     * because block edges are exclusive, and it reaches up to the sprayer's bottom face.
     */
    private static AABB sprayArea(BlockPos pos) {
        return new AABB(
                pos.getX() - 2.0D,
                pos.getY() - 10.0D,
                pos.getZ() - 2.0D,
                pos.getX() + 3.0D,
                pos.getY(),
                pos.getZ() + 3.0D
        );
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The tank is written into the root tag alongside the two counters, so `loadAdditional`
        // must read the same keys from the same tag.
        tank.writeToNBT(registries, tag);
        tag.putInt("CapturedHundredths", capturedHundredths);
        tag.putLong("LastLiquidReceivedGameTime", lastLiquidReceivedGameTime);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        tank.readFromNBT(registries, tag);
        capturedHundredths = tag.getInt("CapturedHundredths");
        lastLiquidReceivedGameTime = tag.getLong("LastLiquidReceivedGameTime");
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The client gets the full saved tag, including the capture and timer counters, and not only
     * the tank.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    private void syncToClient() {
        if (level != null && !level.isClientSide) {
            // Passing the same state as old and new with `UPDATE_CLIENTS` only resends the block
            // entity data. It does not change the block.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }
}
