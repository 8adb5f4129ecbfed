package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.BaitBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.mojang.serialization.MapCodec;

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
 * LureHandler finds this block's entity and walks mobs to it while it is attractive.
 */
public class BaitBlock extends BaseEntityBlock {
    public static final MapCodec<BaitBlock> CODEC = simpleCodec(BaitBlock::new);

    public BaitBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BaitBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BaitBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Water and meat contact are checked on the server only.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return level.isClientSide ? null : createTickerHelper(blockEntityType, ModBlockEntities.BAIT_BLOCK.get(), BaitBlockEntity::serverTick);
    }
}
