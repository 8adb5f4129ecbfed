/*
 * Registers client renderers when the client mod event bus fires. The meat packer, slaughterhouse
 * and meat furnace each get `BackShaftRenderer` as their fallback and a `BackShaftVisual` for the
 * half shaft. The sprayer gets its own renderer and no visualizer, so it is always drawn by that
 * renderer.
 */
package com.elretra.meatblocks.client;

import com.elretra.meatblocks.registry.ModBlockEntities;
import com.simibubi.create.AllPartialModels;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "meatblocks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientBlockEntityRenderers {
    private ClientBlockEntityRenderers() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.MEAT_PACKER.get(), BackShaftRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SLAUGHTERHOUSE.get(), BackShaftRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MEAT_FURNACE.get(), BackShaftRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SPRAYER.get(), SprayerRenderer::new);

        // The visualizers are registered inside the renderer event. Each of the three machine
        // types is paired with a `BackShaftRenderer` above, and that renderer stands down whenever
        // these visuals are supported.
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.MEAT_PACKER.get())
                .factory(BackShaftVisual.factory(AllPartialModels.SHAFT_HALF))
                .apply();
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.SLAUGHTERHOUSE.get())
                .factory(BackShaftVisual.factory(AllPartialModels.SHAFT_HALF))
                .apply();
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.MEAT_FURNACE.get())
                .factory(BackShaftVisual.factory(AllPartialModels.SHAFT_HALF))
                .apply();
    }
}
