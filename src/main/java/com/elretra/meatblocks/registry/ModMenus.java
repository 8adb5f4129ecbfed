/*
 * Registers three menu types under the meatblocks namespace. Each one is built from a menu class's
 * constructor through NeoForge's container factory. The register is private, so register(modBus)
 * is the only path that attaches it to the event bus, and it must be called before registry events
 * fire.
 */
package com.elretra.meatblocks.registry;

import com.elretra.meatblocks.menu.BaconatorMenu;
import com.elretra.meatblocks.menu.MeatPackerMenu;
import com.elretra.meatblocks.menu.SlaughterhouseMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            BuiltInRegistries.MENU,
            "meatblocks"
    );

    /**
     * The cast to IContainerFactory selects the factory whose create method also receives a
     * buffer, so the menu constructor can read extra data sent when the menu opens. VANILLA_SET
     * keeps the type enabled with only the base feature flags.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MeatPackerMenu>> MEAT_PACKER = MENUS.register(
            "meat_packer",
            () -> new MenuType<>((IContainerFactory<MeatPackerMenu>) MeatPackerMenu::new, FeatureFlags.VANILLA_SET)
    );
    public static final DeferredHolder<MenuType<?>, MenuType<SlaughterhouseMenu>> SLAUGHTERHOUSE = MENUS.register(
            "slaughterhouse",
            () -> new MenuType<>((IContainerFactory<SlaughterhouseMenu>) SlaughterhouseMenu::new, FeatureFlags.VANILLA_SET)
    );
    public static final DeferredHolder<MenuType<?>, MenuType<BaconatorMenu>> BACONATOR = MENUS.register(
            "baconator",
            () -> new MenuType<>((IContainerFactory<BaconatorMenu>) BaconatorMenu::new, FeatureFlags.VANILLA_SET)
    );

    private ModMenus() {}

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
