package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.SprayerBlockEntity;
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

public class SprayerBlock extends BaseEntityBlock {
    public static final MapCodec<SprayerBlock> CODEC = simpleCodec(SprayerBlock::new);

    public SprayerBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<SprayerBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SprayerBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Spraying happens on the server only; the client just renders the synced tank.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return level.isClientSide ? null : createTickerHelper(blockEntityType, ModBlockEntities.SPRAYER.get(), SprayerBlockEntity::serverTick);
    }
}
