/*
 * Registers a meat fluid with NeoForge: one fluid type, plus a source fluid and a flowing fluid
 * that are both built from the shared property set in meatProperties. Each entry sits behind a
 * deferred holder. Nothing is created until register hands both registers to the mod event bus,
 * and the registry events on that bus then run the suppliers.
 */
package com.elretra.meatblocks.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.FLUID_TYPES,
            "meatblocks"
    );
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(
            BuiltInRegistries.FLUID,
            "meatblocks"
    );

    /**
     * The type carries the translation key, density and viscosity of the fluid. The two sound
     * entries make filling and emptying a bucket play the vanilla bucket sounds.
     */
    public static final DeferredHolder<FluidType, FluidType> MEAT_TYPE = FLUID_TYPES.register(
            "meat",
            () -> new FluidType(FluidType.Properties.create()
                    .descriptionId("fluid_type.meatblocks.meat")
                    .density(1200)
                    .viscosity(1600)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
            )
    );
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MEAT_SOURCE = FLUIDS.register(
            "meat",
            () -> new BaseFlowingFluid.Source(meatProperties())
    );
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MEAT_FLOWING = FLUIDS.register(
            "flowing_meat",
            () -> new BaseFlowingFluid.Flowing(meatProperties())
    );

    private ModFluids() {}

    /**
     * Both registers must be attached before the registry events fire, or the holders above never
     * receive values.
     */
    public static void register(IEventBus modBus) {
        FLUID_TYPES.register(modBus);
        FLUIDS.register(modBus);
    }

    /**
     * Runs only inside the two fluid suppliers, at registration time, when all three fluid holders
     * and the bucket and block holders exist. Calling it during class initialisation would pass
     * MEAT_FLOWING while it is still null. With a drop of 2 levels per block, a level-8 source
     * spreads as 6, 4, 2 and then stops, so the flow reaches three blocks out on flat ground. It
     * looks 2 blocks ahead for a downward edge and updates its spread every 25 ticks.
     */
    private static BaseFlowingFluid.Properties meatProperties() {
        return new BaseFlowingFluid.Properties(MEAT_TYPE, MEAT_SOURCE, MEAT_FLOWING)
                .bucket(ModItems.MEAT_BUCKET)
                .block(ModBlocks.MEAT_FLUID_BLOCK)
                .slopeFindDistance(2)
                .levelDecreasePerBlock(2)
                .tickRate(25)
                .explosionResistance(100.0f);
    }
}
