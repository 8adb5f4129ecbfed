/*
 * Binds each of the three mod menu types to its client screen, so opening one of those menus shows
 * the matching screen.
 */
package com.elretra.meatblocks.client;

import com.elretra.meatblocks.client.screen.BaconatorScreen;
import com.elretra.meatblocks.client.screen.MeatPackerScreen;
import com.elretra.meatblocks.client.screen.SlaughterhouseScreen;
import com.elretra.meatblocks.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "meatblocks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientMenuEvents {
    private ClientMenuEvents() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each lambda passes the menu, the player inventory and the title straight to the screen
        // constructor. A menu type left without a registration here would have no screen on the
        // client.
        event.register(ModMenus.MEAT_PACKER.get(), (menu, inventory, title) -> new MeatPackerScreen(menu, inventory, title));
        event.register(ModMenus.SLAUGHTERHOUSE.get(), (menu, inventory, title) -> new SlaughterhouseScreen(menu, inventory, title));
        event.register(ModMenus.BACONATOR.get(), (menu, inventory, title) -> new BaconatorScreen(menu, inventory, title));
    }
}
