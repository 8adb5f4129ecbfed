/*
 * Registers the sprayer as a server-ticked block whose entity comes from ModBlockEntities.SPRAYER
 * and ticks through SprayerBlockEntity.serverTick; CODEC rebuilds it from its properties alone.
 */
package com.elretra.meatblocks.block;

import com.elretra.meatblocks.blockentity.SprayerBlockEntity;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.mojang.serialization.MapCodec;

public class SprayerBlock extends ServerTickedBlock<SprayerBlockEntity> {
    public static final MapCodec<SprayerBlock> CODEC = simpleCodec(SprayerBlock::new);

    public SprayerBlock(Properties properties) {
        super(properties, ModBlockEntities.SPRAYER, SprayerBlockEntity::serverTick);
    }

    @Override
    protected MapCodec<SprayerBlock> codec() {
        return CODEC;
    }
}
