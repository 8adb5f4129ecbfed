/*
 * Registers the codec for a recipe condition under the id "recipe_enabled" in the "meatblocks"
 * namespace. A recipe file can then name that condition type, and NeoForge decodes it with
 * ConfigRecipeCondition.CODEC. The codec only becomes available once register has attached the
 * register to the mod event bus.
 */
package com.elretra.meatblocks.registry;

import com.mojang.serialization.MapCodec;
import com.elretra.meatblocks.crafting.ConfigRecipeCondition;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModConditions {
    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "meatblocks");

    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<ConfigRecipeCondition>> RECIPE_ENABLED =
            CONDITIONS.register("recipe_enabled", () -> ConfigRecipeCondition.CODEC);

    public static void register(IEventBus modEventBus) {
        CONDITIONS.register(modEventBus);
    }

    private ModConditions() {
    }
}
