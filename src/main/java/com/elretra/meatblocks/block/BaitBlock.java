package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.BaitBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.mojang.serialization.MapCodec;

/**
 * LureHandler finds this block's entity and walks mobs to it while it is attractive.
 */
public class BaitBlock extends ServerTickedBlock<BaitBlockEntity> {
    /**
     * The block registry needs this codec; it rebuilds the block from its properties alone.
     */
    public static final MapCodec<BaitBlock> CODEC = simpleCodec(BaitBlock::new);

    public BaitBlock(Properties properties) {
        super(properties, ModBlockEntities.BAIT_BLOCK, BaitBlockEntity::serverTick);
    }

    @Override
    protected MapCodec<BaitBlock> codec() {
        return CODEC;
    }
}
