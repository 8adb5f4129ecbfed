/*
 * Checks the meat furnace as a rotation source. A full bucket of meat starts a 600-tick run at 16
 * rpm, with the sign depending on facing, and sets the block's ACTIVE property. Less than a bucket
 * starts nothing, but meat added during a run makes it longer. Each test gets a new level.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.meat;
import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.block.MeatFurnaceBlock;
import com.elretra.meatblocks.blockentity.MeatFurnaceBlockEntity;
import com.elretra.meatblocks.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

class MeatFurnaceTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final ServerLevel level = Host.newLevel();

    /**
     * Places a furnace facing the given way and fills it through the block's fluid capability with
     * no side.
     */
    private MeatFurnaceBlockEntity furnace(BlockPos pos, Direction facing, int meat) {
        MeatFurnaceBlockEntity furnace = place(level, pos, ModBlocks.MEAT_FURNACE.get().defaultBlockState().setValue(BlockStateProperties.FACING, facing));
        level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null).fill(meat(meat), IFluidHandler.FluidAction.EXECUTE);
        return furnace;
    }

    /**
     * Reads ACTIVE from the block at POS only, which is the north-facing furnace in both tests.
     */
    private boolean active() {
        return level.getBlockState(POS).getValue(MeatFurnaceBlock.ACTIVE);
    }

    @Test
    void aBucketOfMeatTurnsItsShaftForSixHundredTicks() {
        MeatFurnaceBlockEntity furnace = furnace(POS, Direction.NORTH, 1000);
        // A second furnace one block east that faces south turns the other way: -16 against 16.
        MeatFurnaceBlockEntity southFacing = furnace(POS.relative(Direction.EAST), Direction.SOUTH, 1000);
        tick(level, 1);
        assertEquals(-16.0F, southFacing.getSpeed());
        assertEquals(16.0F, furnace.getSpeed());
        assertTrue(active());
        // Ticks 1 to 600 turn the shaft, and tick 601 stops it and clears ACTIVE, giving a
        // 600-tick run.
        tick(level, 599);
        assertEquals(16.0F, furnace.getSpeed());
        tick(level, 1);
        assertEquals(0.0F, furnace.getSpeed());
        assertFalse(active());
    }

    @Test
    void noRunStartsBelowABucketButMeatDuringARunLengthensIt() {
        // 999 mB, one short of a bucket, leaves the furnace idle for 50 ticks.
        MeatFurnaceBlockEntity furnace = furnace(POS, Direction.NORTH, 999);
        tick(level, 50);
        assertEquals(0.0F, furnace.getSpeed());
        assertFalse(active());
        // Topping up to 1000 mB starts a run. Adding 500 mB 300 ticks into the run keeps it going
        // 600 more ticks, and tick 901 stops it. That makes 900 ticks in all, or 600 + 500 × 0.6.
        furnace.fluidHandler().fill(meat(1), IFluidHandler.FluidAction.EXECUTE);
        tick(level, 300);
        furnace.fluidHandler().fill(meat(500), IFluidHandler.FluidAction.EXECUTE);
        tick(level, 600);
        assertEquals(16.0F, furnace.getSpeed());
        tick(level, 1);
        assertEquals(0.0F, furnace.getSpeed());
    }
}
