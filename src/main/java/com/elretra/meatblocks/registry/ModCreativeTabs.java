/*
 * Builds the mod's single creative tab, titled with a translation key and shown with the raw meat
 * ingot as its icon. The icon and the item list are suppliers, so the item holders are read only
 * when the tab is displayed, not when it is registered. The order of the accept calls is the order
 * the items appear in the tab. Items left out of the list don't appear in this tab.
 */
package com.elretra.meatblocks.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "meatblocks");

    /**
     * The title is a translation key, so its text comes from the language files. The icon stack is
     * built lazily from the ingot holder.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            CREATIVE_MODE_TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.meatblocks.main"))
                    .icon(() -> new ItemStack(ModItems.RAW_MEAT_INGOT.get()))
                    .displayItems((parameters, output) -> {
                        // Order in the tab: nuggets, ingots, the raw block with its eight
                        // compressed tiers, the cooked block with its tiers, then the bucket and
                        // tools, the bait block, and finally the four machines.
                        output.accept(ModItems.RAW_MEAT_NUGGET.get());
                        output.accept(ModItems.COOKED_MEAT_NUGGET.get());
                        output.accept(ModItems.RAW_MEAT_INGOT.get());
                        output.accept(ModItems.COOKED_MEAT_INGOT.get());
                        output.accept(ModItems.RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.DOUBLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.TRIPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.QUADRUPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.PENTUPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.SEXTUPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.SEPTUPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.OCTUPLE_COMPRESSED_RAW_MEAT_BLOCK.get());
                        output.accept(ModItems.COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.DOUBLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.TRIPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.QUADRUPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.PENTUPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.SEXTUPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.SEPTUPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        output.accept(ModItems.OCTUPLE_COMPRESSED_COOKED_MEAT_BLOCK.get());
                        // accept takes each registered item as an item-like, which adds one stack
                        // of it to the tab.
                        output.accept(ModItems.MEAT_BUCKET.get());
                        output.accept(ModItems.STRAW.get());
                        output.accept(ModItems.BACONATOR.get());
                        output.accept(ModItems.MEAT_ARROW.get());
                        output.accept(ModItems.BAIT_BLOCK.get());
                        output.accept(ModItems.MEAT_PACKER.get());
                        output.accept(ModItems.SLAUGHTERHOUSE.get());
                        output.accept(ModItems.SPRAYER.get());
                        output.accept(ModItems.MEAT_FURNACE.get());
                    })
                    .build());

    /**
     * Must be called with the mod event bus, or the tab is never registered.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    private ModCreativeTabs() {
    }
}
