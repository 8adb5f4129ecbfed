/*
 * Registers one entity type, the meat arrow, in the entity type registry under the "meatblocks"
 * namespace. It is built from the MeatArrowEntity constructor in the miscellaneous mob category,
 * with the mod's resource id as its builder key.
 */
package com.elretra.meatblocks.registry;

import com.elretra.meatblocks.MeatBlocks;
import com.elretra.meatblocks.entity.MeatArrowEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "meatblocks");

    /**
     * The arrow has a half-block square hitbox and an eye height of 0.13. Clients track it within
     * 4 chunks and its position is sent every 20 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MeatArrowEntity>> MEAT_ARROW = ENTITY_TYPES.register("meat_arrow", () -> EntityType.Builder.<MeatArrowEntity>of(MeatArrowEntity::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .eyeHeight(0.13F)
            .clientTrackingRange(4)
            .updateInterval(20)
            .build(MeatBlocks.resource("meat_arrow").toString()));

    /**
     * Attaches the register to the mod event bus so that MEAT_ARROW is filled.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }

    private ModEntityTypes() {
    }
}
