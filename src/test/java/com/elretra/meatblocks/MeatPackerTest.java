/*
 * Checks the meat packer, which turns meat fluid into raw meat ingots while it rotates. It covers
 * timing at different speeds, cases that block output, an item capability that only allows
 * extraction, the menu and screen readouts, and drops when broken. A new level and an east-facing
 * packer at POS are set up before each test.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.meat;
import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.player;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.client.screen.MeatPackerScreen;
import com.elretra.meatblocks.menu.MeatPackerMenu;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class MeatPackerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;
    private ServerLevel level;
    private MeatPackerBlockEntity packer;

    /**
     * Runs before every test so that no tank, inventory or speed carries over between tests.
     */
    @BeforeEach
    void placePackerFacingEast() {
        level = Host.newLevel();
        packer = place(level, POS, ModBlocks.MEAT_PACKER.get().defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST));
    }

    /**
     * The count in output slot 0; an empty stack counts 0.
     */
    private int ingots() {
        return packer.inventory().getStackInSlot(0).getCount();
    }

    @Test
    void packsAnIngotEveryOperationFasterWhenTurningFaster() {
        // Filling through the west-side capability accepts the full 1000 mB.
        assertEquals(1000, level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.WEST).fill(meat(1000), EXECUTE));
        // At 16 rpm an operation takes 50 ticks: none after 49, one after 50, and the tank drops
        // by 100 mB.
        packer.setSpeed(16.0F);
        tick(level, 49);
        assertEquals(0, ingots());
        tick(level, 1);
        assertEquals(1, ingots());
        assertEquals(900, packer.fluidHandler().getFluidInTank(0).getAmount());
        // At -32 the speed is twice as large in magnitude and the sign makes no difference, so the
        // next ingot comes after 25 ticks.
        packer.setSpeed(-32.0F);
        tick(level, 24);
        assertEquals(1, ingots());
        tick(level, 1);
        assertEquals(2, ingots());
    }

    @Test
    void makesNothingWithoutRotationRoomOrAWholeOperationOfMeat() {
        // Water is refused: fill returns 0.
        assertEquals(0, packer.fluidHandler().fill(new FluidStack(Fluids.WATER, 1000), EXECUTE));
        packer.fluidHandler().fill(meat(1000), EXECUTE);
        // At 0.5 rpm, 60 ticks give no ingot, though that is more than one 50-tick operation at 16
        // rpm.
        packer.setSpeed(0.5F);
        tick(level, 60);
        assertEquals(0, ingots());
        packer.setSpeed(16.0F);
        // A full slot of 64 ingots blocks output, and no meat is used: the tank stays at 1000.
        packer.inventory().setStackInSlot(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get(), 64));
        tick(level, 60);
        assertEquals(64, ingots());
        assertEquals(1000, packer.fluidHandler().getFluidInTank(0).getAmount());
        packer.inventory().setStackInSlot(0, ItemStack.EMPTY);
        // Draining 901 mB leaves 99, less than the 100 mB one ingot needed above, so nothing is
        // made.
        packer.fluidHandler().drain(901, EXECUTE);
        tick(level, 60);
        assertEquals(0, ingots());
    }

    @Test
    void pipesMayTakeIngotsButNeverInsert() {
        // The capability is read from the top face. Inserting 3 ingots returns all 3 as the
        // remainder, and extracting 2 leaves 1.
        IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.UP);
        packer.inventory().setStackInSlot(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get(), 3));
        assertEquals(3, items.insertItem(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get(), 3), false).getCount());
        assertEquals(2, items.extractItem(0, 2, false).getCount());
        assertEquals(1, ingots());
    }

    @Test
    void usingItOpensTheMenuWhoseScreenShowsProgressAndMeat() {
        ServerPlayer player = player(level, 2, 64, 0);
        packer.fluidHandler().fill(meat(2500), EXECUTE);
        packer.setSpeed(16.0F);
        // 25 ticks at 16 rpm is half of a 50-tick operation. The tank still holds 2500 mB, so no
        // meat has been used before the ingot is finished.
        tick(level, 25);
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.EAST, POS, false));
        MeatPackerMenu menu = assertInstanceOf(MeatPackerMenu.class, player.containerMenu);
        assertEquals(List.of(25, 50, 2500, 5000), List.of(menu.progress(), menu.operationTicks(), menu.fluidAmount(), menu.fluidCapacity()));
        MeatPackerScreen screen = new MeatPackerScreen(menu, player.getInventory(), Component.literal("Meat Packer"));
        // Sets the screen size to 176 by 132; the mouse positions below are checked in that space.
        screen.init(Minecraft.getInstance(), 176, 132);
        GuiGraphics graphics = new GuiGraphics();
        // With the mouse at (140, 10) the screen draws its fills and the meat tooltip, with
        // grouped numbers.
        screen.render(graphics, 140, 10, 0.0F);
        assertTrue(graphics.calls.containsAll(List.of("fill 8,20 35,37 #FFB14F4B", "fill 134,26 168,45 #FFB86158",
                "tooltip Meat: 2,500 / 5,000 mB")), graphics.calls.toString());
        graphics = new GuiGraphics();
        // With the mouse at (20, 25) the progress tooltip shows 25 / 50 = 50%.
        screen.render(graphics, 20, 25, 0.0F);
        assertTrue(graphics.calls.contains("tooltip Progress: 50%"), graphics.calls.toString());
    }

    @Test
    void breakingItDropsTheIngots() {
        // Removing the block drops the five ingots as one item entity near POS and removes the
        // block entity.
        packer.inventory().setStackInSlot(0, new ItemStack(ModItems.RAW_MEAT_INGOT.get(), 5));
        level.removeBlock(POS, false);
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 63, -1, 2, 66, 2));
        assertEquals(5, drops.get(0).getItem().getCount());
        assertNull(level.getBlockEntity(POS));
    }
}
