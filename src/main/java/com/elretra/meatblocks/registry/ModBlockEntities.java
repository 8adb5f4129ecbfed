/*
 * Registers the mod's five block entity types in the block entity type registry, each bound to its
 * one block from ModBlocks. The builder suppliers run only when the registry fires on the mod
 * event bus, so the block holders are read then and not when the class loads.
 */
package com.elretra.meatblocks.registry;

import com.elretra.meatblocks.blockentity.BaitBlockEntity;
import com.elretra.meatblocks.blockentity.MeatFurnaceBlockEntity;
import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.blockentity.SlaughterhouseBlockEntity;
import com.elretra.meatblocks.blockentity.SprayerBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "meatblocks");

    /**
     * Each type accepts only the listed block, and build(null) passes no data-fixer type. The
     * suppliers for the slaughterhouse, sprayer, meat furnace and bait block below are built the
     * same way.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MeatPackerBlockEntity>> MEAT_PACKER =
            BLOCK_ENTITIES.register("meat_packer", () -> BlockEntityType.Builder
                    .of(MeatPackerBlockEntity::new, ModBlocks.MEAT_PACKER.get())
                    .build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SlaughterhouseBlockEntity>> SLAUGHTERHOUSE =
            BLOCK_ENTITIES.register("slaughterhouse", () -> BlockEntityType.Builder
                    .of(SlaughterhouseBlockEntity::new, ModBlocks.SLAUGHTERHOUSE.get())
                    .build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SprayerBlockEntity>> SPRAYER =
            BLOCK_ENTITIES.register("sprayer", () -> BlockEntityType.Builder
                    .of(SprayerBlockEntity::new, ModBlocks.SPRAYER.get())
                    .build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MeatFurnaceBlockEntity>> MEAT_FURNACE =
            BLOCK_ENTITIES.register("meat_furnace", () -> BlockEntityType.Builder
                    .of(MeatFurnaceBlockEntity::new, ModBlocks.MEAT_FURNACE.get())
                    .build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BaitBlockEntity>> BAIT_BLOCK =
            BLOCK_ENTITIES.register("bait_block", () -> BlockEntityType.Builder
                    .of(BaitBlockEntity::new, ModBlocks.BAIT_BLOCK.get())
                    .build(null));

    /**
     * Attaches the deferred register to the mod event bus. If this isn't called, none of the
     * holders above are ever filled and get() on them fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }

    /**
     * A private constructor, because the class only holds static registrations.
     */
    private ModBlockEntities() {
    }
}
