/*
 * Gives simple entity blocks one shared setup: a block entity type supplied lazily and a
 * server-side ticker passed in by the subclass. newBlockEntity builds from that type, rendering
 * uses the ordinary block model, and getTicker hands the ticker to the level only on the server.
 */
package com.elretra.meatblocks.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * A plain block with a block entity that works on the server only, through the block entity's static
 * serverTick; the client just renders the block.
 */
public abstract class ServerTickedBlock<E extends BlockEntity> extends BaseEntityBlock {
    /**
     * Held as a supplier, so the registry entry is resolved each time it is needed rather than
     * when the block is built.
     */
    private final Supplier<BlockEntityType<E>> blockEntityType;
    private final BlockEntityTicker<E> serverTicker;

    protected ServerTickedBlock(Properties properties, Supplier<BlockEntityType<E>> blockEntityType, BlockEntityTicker<E> serverTicker) {
        super(properties);
        this.blockEntityType = blockEntityType;
        this.serverTicker = serverTicker;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return blockEntityType.get().create(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock defaults to an invisible shape, so without this the model would not
        // draw.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper gives null when type differs from this block's type, so a mismatched
        // entity gets no ticker.
        return level.isClientSide ? null : createTickerHelper(type, blockEntityType.get(), serverTicker);
    }
}
