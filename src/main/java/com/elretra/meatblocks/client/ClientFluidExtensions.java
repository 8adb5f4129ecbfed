/*
 * Gives the meat fluid type its client appearance: a still texture and a flowing texture, both
 * resolved through `MeatBlocks.resource`. The type is registered once on the client mod event bus.
 */
package com.elretra.meatblocks.client;

import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.registry.ModFluids;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = "meatblocks", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientFluidExtensions {
    private static final ResourceLocation MEAT_STILL = MeatBlocks.resource("block/meat_still");
    private static final ResourceLocation MEAT_FLOW = MeatBlocks.resource("block/meat_flow");

    private ClientFluidExtensions() {
    }

    @SubscribeEvent
    public static void register(RegisterClientExtensionsEvent event) {
        // The anonymous extension is bound to `MEAT_TYPE`, so the source and flowing meat fluids
        // share these textures.
        event.registerFluidType(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return MEAT_STILL;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return MEAT_FLOW;
            }

            @Override
            public int getTintColor() {
                // Opaque white with full alpha leaves the texture colours unchanged.
                return 0xFFFFFFFF;
            }
        }, ModFluids.MEAT_TYPE.get());
    }
}
