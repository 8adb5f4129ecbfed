/*
 * Builds the mod's config spec in a static initializer, grouping entries into recipes, meatPacker
 * and slaughterhouse sections. Each push is matched by a pop, so each section holds only the keys
 * defined between them. Every public field is a value handle returned while building. SPEC is
 * built after the last define, so it covers all of them. Range bounds passed to defineInRange
 * become part of the spec's validation.
 */
package com.elretra.meatblocks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * A static holder only: the private constructor stops instances from being made.
 */
public final class MeatBlocksConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue ENABLE_MEAT_PACKER_RECIPE;

    public static final ModConfigSpec.IntValue MEAT_PACKER_TANK_CAPACITY_MB;
    public static final ModConfigSpec.IntValue MEAT_PACKER_OPERATION_TICKS;
    public static final ModConfigSpec.IntValue MEAT_PACKER_MEAT_USE_PER_TICK_MB;

    public static final ModConfigSpec.BooleanValue ENABLE_SLAUGHTERHOUSE_PROCESSING;
    public static final ModConfigSpec.IntValue SLAUGHTERHOUSE_TANK_CAPACITY_MB;
    public static final ModConfigSpec.IntValue SLAUGHTERHOUSE_OPERATION_TICKS;
    public static final ModConfigSpec.IntValue SLAUGHTERHOUSE_MEAT_PER_MOB_MB;
    public static final ModConfigSpec.IntValue SLAUGHTERHOUSE_MEAT_PER_SMALL_MOB_MB;
    public static final ModConfigSpec.DoubleValue SLAUGHTERHOUSE_SMALL_MOB_SIZE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("recipes");
        ENABLE_MEAT_PACKER_RECIPE = builder
                .comment("Whether the Meat Packer crafting recipe is loaded.")
                .define("enableMeatPackerRecipe", true);
        builder.pop();

        // Key names such as tankCapacityMb and operationTicks repeat across sections, and the
        // enclosing section keeps them apart.
        builder.push("meatPacker");
        MEAT_PACKER_TANK_CAPACITY_MB = builder
                .comment("Internal Meat fluid tank size for the Meat Packer, in millibuckets.")
                .defineInRange("tankCapacityMb", 5000, 100, 64000);
        MEAT_PACKER_OPERATION_TICKS = builder
                .comment("Base ticks required for the Meat Packer to make one Raw Meat Ingot at 16 RPM.")
                .defineInRange("operationTicks", 50, 1, 1200);
        // The two defaults combine as 2 mB per tick times 50 ticks, which gives the 100 mB per
        // operation stated in the comment; changing either one changes that total.
        MEAT_PACKER_MEAT_USE_PER_TICK_MB = builder
                .comment("Meat fluid consumed per working tick. Defaults to 2mb/t, or 100mb per 50-tick operation.")
                .defineInRange("meatUsePerTickMb", 2, 1, 1000);
        builder.pop();

        builder.push("slaughterhouse");
        ENABLE_SLAUGHTERHOUSE_PROCESSING = builder
                .comment("Whether placed Slaughterhouses process mobs.")
                .define("enableProcessing", true);
        SLAUGHTERHOUSE_TANK_CAPACITY_MB = builder
                .comment("Internal Meat fluid tank size for the Slaughterhouse, in millibuckets.")
                .defineInRange("tankCapacityMb", 20000, 20000, 64000);
        SLAUGHTERHOUSE_OPERATION_TICKS = builder
                .comment("Base ticks between Slaughterhouse mob-processing operations at 16 RPM. Higher RPM is faster, down to 5 ticks.")
                .defineInRange("operationTicks", 20, 1, 1200);
        SLAUGHTERHOUSE_MEAT_PER_MOB_MB = builder
                .comment("Meat fluid produced by a normal-sized mob.")
                .defineInRange("meatPerMobMb", 200, 0, 64000);
        // Default 100 mB, half of the 200 mB default for a normal mob; both can be 0.
        SLAUGHTERHOUSE_MEAT_PER_SMALL_MOB_MB = builder
                .comment("Meat fluid produced by mobs smaller than smallMobSize.")
                .defineInRange("meatPerSmallMobMb", 100, 0, 64000);
        // Default 0.5 blocks, range 0 to 16. As the comment says, a mob must be below it in both
        // width and height to count as small.
        SLAUGHTERHOUSE_SMALL_MOB_SIZE = builder
                .comment("Mobs with both width and height below this many blocks count as small.")
                .defineInRange("smallMobSize", 0.5D, 0.0D, 16.0D);
        builder.pop();

        // Must stay after every define, since entries added to the builder after build would not
        // be part of SPEC.
        SPEC = builder.build();
    }

    private MeatBlocksConfig() {
    }
}
