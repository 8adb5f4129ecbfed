/*
 * Checks that the mod registers everything it should and connects it together. The test counts the
 * mod's entries in each registry, reads Create stress values, checks that the capabilities of
 * placed machines return each block entity's own handlers, and checks that renderers, visualizers,
 * fluid textures and menu screens exist. A second test checks the creative tab's title and its
 * exact item order. place() and screen() are helpers shared by the first test.
 */
package com.elretra.meatblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elretra.meatblocks.blockentity.MeatFurnaceBlockEntity;
import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.blockentity.SprayerBlockEntity;
import com.elretra.meatblocks.client.screen.BaconatorScreen;
import com.elretra.meatblocks.client.screen.MeatPackerScreen;
import com.elretra.meatblocks.client.screen.SlaughterhouseScreen;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModCreativeTabs;
import com.elretra.meatblocks.registry.ModEntityTypes;
import com.elretra.meatblocks.registry.ModFluids;
import com.elretra.meatblocks.registry.ModMenus;
import com.simibubi.create.api.stress.BlockStressValues;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class MeatBlocksLoadingTest {
    /**
     * Counts only the keys in MOD_ID's namespace, so vanilla and other mods' entries are left out.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MeatBlocks.MOD_ID)).count();
    }

    @Test
    void registersEveryEntryStressValueCapabilityAndClientPart() {
        ServerLevel level = Host.newLevel();
        // The literals are longs because count() returns long, and Integer values would never
        // equal Long ones in List.equals. In order: 24 blocks, 31 items (as many as the creative
        // tab lists), 2 fluids, 1 fluid type, 1 entity type, 5 block entity types, 3 menus, 1 tab
        // and 1 condition serializer.
        assertEquals(List.of(24L, 31L, 2L, 1L, 1L, 5L, 3L, 1L, 1L), List.of(count(BuiltInRegistries.BLOCK), count(BuiltInRegistries.ITEM),
                count(BuiltInRegistries.FLUID), count(NeoForgeRegistries.FLUID_TYPES), count(BuiltInRegistries.ENTITY_TYPE),
                count(BuiltInRegistries.BLOCK_ENTITY_TYPE), count(BuiltInRegistries.MENU), count(BuiltInRegistries.CREATIVE_MODE_TAB),
                count(NeoForgeRegistries.CONDITION_SERIALIZERS)));

        // The packer and slaughterhouse are stress consumers and the furnace is a source. The
        // furnace's 16 rpm matches the shaft speed that MeatFurnaceTest checks.
        assertEquals(2.0D, BlockStressValues.getImpact(ModBlocks.MEAT_PACKER.get()));
        assertEquals(32.0D, BlockStressValues.getImpact(ModBlocks.SLAUGHTERHOUSE.get()));
        assertEquals(256.0D, BlockStressValues.getCapacity(ModBlocks.MEAT_FURNACE.get()));
        assertEquals(new BlockStressValues.GeneratedRpm(16, false), BlockStressValues.RPM.get(ModBlocks.MEAT_FURNACE.get()));

        // Machines sit two blocks apart along x so that none is next to another.
        MeatPackerBlockEntity packer = place(level, 0, ModBlocks.MEAT_PACKER.get());
        SlaughterhouseBlockEntity slaughterhouse = place(level, 2, ModBlocks.SLAUGHTERHOUSE.get());
        SprayerBlockEntity sprayer = place(level, 4, ModBlocks.SPRAYER.get());
        MeatFurnaceBlockEntity furnace = place(level, 6, ModBlocks.MEAT_FURNACE.get());
        // assertSame requires the capability query with a null side to return the block entity's
        // own handler instance, not some other object.
        assertSame(packer.fluidHandler(), level.getCapability(Capabilities.FluidHandler.BLOCK, packer.getBlockPos(), null));
        assertSame(packer.itemHandler(), level.getCapability(Capabilities.ItemHandler.BLOCK, packer.getBlockPos(), null));
        assertSame(slaughterhouse.fluidHandler(), level.getCapability(Capabilities.FluidHandler.BLOCK, slaughterhouse.getBlockPos(), null));
        assertSame(slaughterhouse.itemHandler(), level.getCapability(Capabilities.ItemHandler.BLOCK, slaughterhouse.getBlockPos(), null));
        assertSame(sprayer.fluidHandler(), level.getCapability(Capabilities.FluidHandler.BLOCK, sprayer.getBlockPos(), null));
        assertSame(furnace.fluidHandler(), level.getCapability(Capabilities.FluidHandler.BLOCK, furnace.getBlockPos(), null));
        // The furnace exposes a fluid handler but no item handler.
        assertNull(level.getCapability(Capabilities.ItemHandler.BLOCK, furnace.getBlockPos(), null));

        // The packer, slaughterhouse and furnace each have both a renderer and a Flywheel
        // visualizer factory; the sprayer is only checked for a renderer.
        for (var type : List.of(ModBlockEntities.MEAT_PACKER.get(), ModBlockEntities.SLAUGHTERHOUSE.get(), ModBlockEntities.MEAT_FURNACE.get())) {
            assertNotNull(BlockEntityRenderers.get(type));
            assertNotNull(SimpleBlockEntityVisualizer.factory(type));
        }
        assertNotNull(BlockEntityRenderers.get(ModBlockEntities.SPRAYER.get()));
        assertNotNull(EntityRenderers.get(ModEntityTypes.MEAT_ARROW.get()));
        assertEquals(MeatBlocks.resource("block/meat_still"), IClientFluidTypeExtensions.of(ModFluids.MEAT_TYPE.get()).getStillTexture());
        assertEquals(MeatBlocks.resource("block/meat_flow"), IClientFluidTypeExtensions.of(ModFluids.MEAT_TYPE.get()).getFlowingTexture());

        // The player is added to the level before menus are built from its inventory.
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        // The menu's extra data is a block position for the packer and slaughterhouse and a single
        // boolean for the baconator.
        assertInstanceOf(MeatPackerScreen.class, screen(ModMenus.MEAT_PACKER.get(), player, new RegistryFriendlyByteBuf().writeBlockPos(packer.getBlockPos())));
        assertInstanceOf(SlaughterhouseScreen.class,
                screen(ModMenus.SLAUGHTERHOUSE.get(), player, new RegistryFriendlyByteBuf().writeBlockPos(slaughterhouse.getBlockPos())));
        assertInstanceOf(BaconatorScreen.class, screen(ModMenus.BACONATOR.get(), player, new RegistryFriendlyByteBuf().writeBoolean(false)));
    }

    @Test
    void creativeTabListsItsItemsInOrder() {
        // Loads the mod before the tab is read; the tab's display items are then compared by
        // registry path.
        Host.load();
        List<String> items = ModCreativeTabs.MAIN.get().getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        assertEquals("Meat Blocks", ModCreativeTabs.MAIN.get().getDisplayName().getString());
        // Exact list equality, so both the order of entries and the lack of any extra entry are
        // checked.
        assertEquals(List.of("raw_meat_nugget", "cooked_meat_nugget", "raw_meat_ingot", "cooked_meat_ingot", "raw_meat_block",
                "compressed_raw_meat_block", "double_compressed_raw_meat_block", "triple_compressed_raw_meat_block",
                "quadruple_compressed_raw_meat_block", "pentuple_compressed_raw_meat_block", "sextuple_compressed_raw_meat_block",
                "septuple_compressed_raw_meat_block", "octuple_compressed_raw_meat_block", "cooked_meat_block",
                "compressed_cooked_meat_block", "double_compressed_cooked_meat_block", "triple_compressed_cooked_meat_block",
                "quadruple_compressed_cooked_meat_block", "pentuple_compressed_cooked_meat_block", "sextuple_compressed_cooked_meat_block",
                "septuple_compressed_cooked_meat_block", "octuple_compressed_cooked_meat_block", "meat_bucket", "straw", "baconator",
                "meat_arrow", "bait_block", "meat_packer", "slaughterhouse", "sprayer", "meat_furnace"), items);
    }

    /**
     * The cast is unchecked. A block entity of the wrong type fails with ClassCastException where
     * the caller assigns it, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T> T place(ServerLevel level, int x, Block block) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        return (T) level.getBlockEntity(pos);
    }

    /**
     * Builds the menu through its type's factory with window id 1 and the given buffer, then has
     * MenuScreens create the registered screen with a fixed title.
     */
    private static Object screen(MenuType<?> type, ServerPlayer player, RegistryFriendlyByteBuf data) {
        return MenuScreens.create(type.create(1, player.getInventory(), data), player.getInventory(), Component.literal("menu"));
    }
}
