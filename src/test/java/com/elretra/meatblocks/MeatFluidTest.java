/*
 * Checks that the meat fluid's parts point at one another: the source and flowing fluids, the
 * bucket, the fluid type and the liquid block. It also checks that placing the block makes a meat
 * source in the world.
 */
package com.elretra.meatblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModFluids;
import com.elretra.meatblocks.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.FlowingFluid;

import org.junit.jupiter.api.Test;

import standin.Host;

class MeatFluidTest {
    @Test
    void sourceFlowingBucketTypeAndBlockAreJoined() {
        ServerLevel level = Host.newLevel();
        // The bucket holds the source fluid and leaves an empty bucket behind when used in
        // crafting.
        assertSame(ModFluids.MEAT_SOURCE.get(), ModItems.MEAT_BUCKET.get().content);
        assertSame(Items.BUCKET, ModItems.MEAT_BUCKET.get().getCraftingRemainingItem());
        // The source and the flowing fluid must give the same links back, whichever one is asked.
        for (FlowingFluid fluid : List.of(ModFluids.MEAT_SOURCE.get(), ModFluids.MEAT_FLOWING.get())) {
            assertSame(ModFluids.MEAT_SOURCE.get(), fluid.getSource());
            assertSame(ModFluids.MEAT_FLOWING.get(), fluid.getFlowing());
            assertSame(ModItems.MEAT_BUCKET.get(), fluid.getBucket());
            assertSame(ModFluids.MEAT_TYPE.get(), fluid.getFluidType());
            // The default fluid state turns into the mod's liquid block.
            assertSame(ModBlocks.MEAT_FLUID_BLOCK.get(), fluid.defaultFluidState().createLegacyBlock().getBlock());
        }
        assertEquals("Meat", ModFluids.MEAT_TYPE.get().getDescription().getString());
        BlockPos pos = new BlockPos(0, 64, 0);
        // The reverse link: placing the block's default state gives a source of meat at that
        // position.
        level.setBlockAndUpdate(pos, ModBlocks.MEAT_FLUID_BLOCK.get().defaultBlockState());
        assertTrue(level.getFluidState(pos).is(ModFluids.MEAT_SOURCE.get()));
        assertTrue(level.getFluidState(pos).isSource());
    }
}
