/*
 * Binds the meat arrow entity type to `MeatArrowRenderer` on the client mod event bus.
 */
package com.elretra.meatblocks.client;

import com.elretra.meatblocks.registry.ModEntityTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "meatblocks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEntityEvents {
    private ClientEntityEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Without a registered renderer, the client could not draw this entity type.
        event.registerEntityRenderer(ModEntityTypes.MEAT_ARROW.get(), MeatArrowRenderer::new);
    }
}
