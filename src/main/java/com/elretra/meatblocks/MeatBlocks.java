/*
 * Bootstraps the mod. The constructor hands the mod event bus to each registry holder, adds
 * common-setup and capability listeners to that bus, and registers the common config. It also
 * attaches four gameplay handlers to the game-wide event bus. Common setup later gives the meat
 * machines their Create stress impacts, the furnace's stress capacity and its generated RPM.
 * Capability registration exposes each machine block entity's fluid handler, and for two of them
 * an item handler, to neighbouring blocks.
 */
package com.elretra.meatblocks;

import com.mojang.logging.LogUtils;
import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.config.MeatBlocksConfig;
import com.elretra.meatblocks.item.BaconatorItem;
import com.elretra.meatblocks.registry.ModBlockEntities;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModConditions;
import com.elretra.meatblocks.registry.ModCreativeTabs;
import com.elretra.meatblocks.registry.ModEntityTypes;
import com.elretra.meatblocks.registry.ModFluids;
import com.elretra.meatblocks.registry.ModItems;
import com.elretra.meatblocks.registry.ModMenus;
import com.elretra.meatblocks.world.LureHandler;
import com.elretra.meatblocks.world.MeatSpawnerBoostHandler;
import com.simibubi.create.api.stress.BlockStressValues;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(MeatBlocks.MOD_ID)
public final class MeatBlocks {
    public static final String MOD_ID = "meatblocks";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registry holders are handed the bus here, during construction, so their entries are
     * registered when the registry events fire. The listeners added below run later, once those
     * holders can be resolved with get().
     */
    public MeatBlocks(IEventBus modBus, ModContainer modContainer) {
        ModFluids.register(modBus);
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModEntityTypes.register(modBus);
        ModBlockEntities.register(modBus);
        ModMenus.register(modBus);
        ModCreativeTabs.register(modBus);
        ModConditions.register(modBus);

        modBus.addListener(MeatBlocks::commonSetup);
        modBus.addListener(MeatBlocks::registerCapabilities);
        modContainer.registerConfig(ModConfig.Type.COMMON, MeatBlocksConfig.SPEC);

        // These four go on NeoForge.EVENT_BUS rather than the mod bus because they react to
        // in-game events (drops, player, entity and level ticks), not lifecycle events.
        NeoForge.EVENT_BUS.addListener(SlaughterhouseBlockEntity::onLivingDrops);
        NeoForge.EVENT_BUS.addListener(BaconatorItem::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(LureHandler::onEntityTick);
        NeoForge.EVENT_BUS.addListener(MeatSpawnerBoostHandler::onLevelTick);
    }

    /**
     * Builds an id in this mod's namespace, for example resource("meat_packer") gives
     * meatblocks:meat_packer.
     */
    public static ResourceLocation resource(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * enqueueWork runs the Create registrations on the main thread after parallel setup. The
     * packer draws 2.0 stress and the slaughterhouse 32.0, while the furnace supplies 256.0
     * capacity at 16 RPM, matching GENERATED_RPM in its block entity.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            BlockStressValues.IMPACTS.register(ModBlocks.MEAT_PACKER.get(), () -> 2.0D);
            BlockStressValues.IMPACTS.register(ModBlocks.SLAUGHTERHOUSE.get(), () -> 32.0D);
            BlockStressValues.CAPACITIES.register(ModBlocks.MEAT_FURNACE.get(), () -> 256.0D);
            BlockStressValues.RPM.register(ModBlocks.MEAT_FURNACE.get(),
                    new BlockStressValues.GeneratedRpm(16, false));
        });
    }

    /**
     * Every provider ignores the side argument, so each capability is reachable from any face. The
     * packer's item capability is the wrapper from itemHandler(), not its internal inventory. The
     * sprayer and furnace expose fluid only.
     */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, ModBlockEntities.MEAT_PACKER.get(),
                (blockEntity, side) -> blockEntity.fluidHandler());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntities.MEAT_PACKER.get(),
                (blockEntity, side) -> blockEntity.itemHandler());

        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, ModBlockEntities.SLAUGHTERHOUSE.get(),
                (blockEntity, side) -> blockEntity.fluidHandler());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntities.SLAUGHTERHOUSE.get(),
                (blockEntity, side) -> blockEntity.itemHandler());

        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, ModBlockEntities.SPRAYER.get(),
                (blockEntity, side) -> blockEntity.fluidHandler());

        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, ModBlockEntities.MEAT_FURNACE.get(),
                (blockEntity, side) -> blockEntity.fluidHandler());
    }
}
