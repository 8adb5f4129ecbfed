/*
 * Declares the mod's items in one deferred item register. These are foods built by the food
 * helpers, single-stack tool items, a meat bucket tied to the fluid source, plain block items, and
 * sixteen compressed meat block items made through compressedBlockItem. Each entry resolves only
 * after register attaches ITEMS to the mod event bus. That is why cross-registry lookups such as
 * block.get() and ModFluids.MEAT_SOURCE.get() sit inside suppliers instead of running at class
 * load.
 */
package com.elretra.meatblocks.registry;

import com.elretra.meatblocks.item.BaconatorItem;
import com.elretra.meatblocks.item.CompressedMeatBlockItem;
import com.elretra.meatblocks.item.MeatArrowItem;
import com.elretra.meatblocks.item.StrawItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("meatblocks");

    /**
     * Uses its own food definition, with effects, instead of the plain food helper.
     */
    public static final DeferredItem<Item> RAW_MEAT_NUGGET = ITEMS.registerSimpleItem(
            "raw_meat_nugget",
            new Item.Properties().food(rawMeatNuggetFood())
    );
    /**
     * food(1, 1.0f) gives a modifier of 1 / (1 × 2) = 0.5, which yields one nutrition and one
     * saturation point.
     */
    public static final DeferredItem<Item> COOKED_MEAT_NUGGET = ITEMS.registerSimpleItem(
            "cooked_meat_nugget",
            new Item.Properties().food(food(1, 1.0f))
    );
    /**
     * food(2, 2.0f) also gives a modifier of 0.5: two nutrition and two saturation points.
     */
    public static final DeferredItem<Item> RAW_MEAT_INGOT = ITEMS.registerSimpleItem(
            "raw_meat_ingot",
            new Item.Properties().food(food(2, 2.0f))
    );
    /**
     * food(6, 4.0f) gives a modifier of 4 / 12 ≈ 0.333. The builder turns this back into 6 × 0.333
     * × 2 = 4 saturation points.
     */
    public static final DeferredItem<Item> COOKED_MEAT_INGOT = ITEMS.registerSimpleItem(
            "cooked_meat_ingot",
            new Item.Properties().food(food(6, 4.0f))
    );
    /**
     * The straw and the baconator stack to one, so each held stack is a single item instance.
     */
    public static final DeferredItem<StrawItem> STRAW = ITEMS.register(
            "straw",
            () -> new StrawItem(new Item.Properties().stacksTo(1))
    );
    public static final DeferredItem<BaconatorItem> BACONATOR = ITEMS.register(
            "baconator",
            () -> new BaconatorItem(new Item.Properties().stacksTo(1))
    );
    /**
     * The arrow keeps the default stack size because its Properties set no limit.
     */
    public static final DeferredItem<MeatArrowItem> MEAT_ARROW = ITEMS.register(
            "meat_arrow",
            () -> new MeatArrowItem(new Item.Properties())
    );
    /**
     * The source fluid is looked up inside the supplier, so it is read at item registration
     * instead of class load. The craft remainder hands back an empty bucket when the meat bucket
     * is used in crafting.
     */
    public static final DeferredItem<BucketItem> MEAT_BUCKET = ITEMS.register(
            "meat_bucket",
            () -> new BucketItem(
                    ModFluids.MEAT_SOURCE.get(),
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)
            )
    );

    /**
     * registerSimpleBlockItem names each item after its block's id and wraps the block in a plain
     * BlockItem.
     */
    public static final DeferredItem<BlockItem> RAW_MEAT_BLOCK = ITEMS.registerSimpleBlockItem(ModBlocks.RAW_MEAT_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> COOKED_MEAT_BLOCK = ITEMS.registerSimpleBlockItem(ModBlocks.COOKED_MEAT_BLOCK, new Item.Properties());
    /**
     * Each compression tier holds nine of the tier below, so the count is 9 to the power of the
     * tier: 9, 81, 729 and so on, up to 43046721 for the eighth. The last argument is the
     * translation key of the base block that the count refers to.
     */
    public static final DeferredItem<CompressedMeatBlockItem> COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "compressed_raw_meat_block",
            ModBlocks.COMPRESSED_RAW_MEAT_BLOCK,
            9L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> DOUBLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "double_compressed_raw_meat_block",
            ModBlocks.DOUBLE_COMPRESSED_RAW_MEAT_BLOCK,
            81L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> TRIPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "triple_compressed_raw_meat_block",
            ModBlocks.TRIPLE_COMPRESSED_RAW_MEAT_BLOCK,
            729L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> QUADRUPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "quadruple_compressed_raw_meat_block",
            ModBlocks.QUADRUPLE_COMPRESSED_RAW_MEAT_BLOCK,
            6561L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> PENTUPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "pentuple_compressed_raw_meat_block",
            ModBlocks.PENTUPLE_COMPRESSED_RAW_MEAT_BLOCK,
            59049L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> SEXTUPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "sextuple_compressed_raw_meat_block",
            ModBlocks.SEXTUPLE_COMPRESSED_RAW_MEAT_BLOCK,
            531441L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> SEPTUPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "septuple_compressed_raw_meat_block",
            ModBlocks.SEPTUPLE_COMPRESSED_RAW_MEAT_BLOCK,
            4782969L,
            "block.meatblocks.raw_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> OCTUPLE_COMPRESSED_RAW_MEAT_BLOCK = compressedBlockItem(
            "octuple_compressed_raw_meat_block",
            ModBlocks.OCTUPLE_COMPRESSED_RAW_MEAT_BLOCK,
            43046721L,
            "block.meatblocks.raw_meat_block"
    );
    /**
     * The cooked chain repeats the same powers of nine against the cooked block's translation key.
     */
    public static final DeferredItem<CompressedMeatBlockItem> COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "compressed_cooked_meat_block",
            ModBlocks.COMPRESSED_COOKED_MEAT_BLOCK,
            9L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> DOUBLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "double_compressed_cooked_meat_block",
            ModBlocks.DOUBLE_COMPRESSED_COOKED_MEAT_BLOCK,
            81L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> TRIPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "triple_compressed_cooked_meat_block",
            ModBlocks.TRIPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            729L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> QUADRUPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "quadruple_compressed_cooked_meat_block",
            ModBlocks.QUADRUPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            6561L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> PENTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "pentuple_compressed_cooked_meat_block",
            ModBlocks.PENTUPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            59049L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> SEXTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "sextuple_compressed_cooked_meat_block",
            ModBlocks.SEXTUPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            531441L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> SEPTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "septuple_compressed_cooked_meat_block",
            ModBlocks.SEPTUPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            4782969L,
            "block.meatblocks.cooked_meat_block"
    );
    public static final DeferredItem<CompressedMeatBlockItem> OCTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = compressedBlockItem(
            "octuple_compressed_cooked_meat_block",
            ModBlocks.OCTUPLE_COMPRESSED_COOKED_MEAT_BLOCK,
            43046721L,
            "block.meatblocks.cooked_meat_block"
    );
    /**
     * The machine blocks get plain block items with default properties.
     */
    public static final DeferredItem<BlockItem> MEAT_PACKER = ITEMS.registerSimpleBlockItem(ModBlocks.MEAT_PACKER, new Item.Properties());
    public static final DeferredItem<BlockItem> SLAUGHTERHOUSE = ITEMS.registerSimpleBlockItem(ModBlocks.SLAUGHTERHOUSE, new Item.Properties());
    public static final DeferredItem<BlockItem> BAIT_BLOCK = ITEMS.registerSimpleBlockItem(ModBlocks.BAIT_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> SPRAYER = ITEMS.registerSimpleBlockItem(ModBlocks.SPRAYER, new Item.Properties());
    public static final DeferredItem<BlockItem> MEAT_FURNACE = ITEMS.registerSimpleBlockItem(ModBlocks.MEAT_FURNACE, new Item.Properties());

    private ModItems() {}

    /**
     * Must run before item registration fires, or every DeferredItem above stays unbound.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    /**
     * Takes saturation as points instead of a modifier. The modifier is points / (nutrition × 2),
     * which the builder scales back by nutrition × 2. Nutrition must be non-zero, because zero
     * divides by zero here.
     */
    private static FoodProperties food(int nutrition, float saturationPoints) {
        return new FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturationPoints / (nutrition * 2.0f))
                .build();
    }

    /**
     * One nutrition with a 0.5 modifier gives one saturation point. Both effects have chance 1.0,
     * so eating the nugget always applies them: Poison at amplifier 0 (level I) for 60 ticks, and
     * Hunger at amplifier 1 (level II) for 140 ticks. The suppliers create a fresh effect instance
     * for each application.
     */
    private static FoodProperties rawMeatNuggetFood() {
        return new FoodProperties.Builder()
                .nutrition(1)
                .saturationModifier(0.5f)
                .effect(() -> new MobEffectInstance(MobEffects.POISON, 60, 0), 1.0f)
                .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 140, 1), 1.0f)
                .build();
    }

    /**
     * Registers a CompressedMeatBlockItem under the given name, passing along the base block count
     * and the base block's translation key.
     */
    private static DeferredItem<CompressedMeatBlockItem> compressedBlockItem(
            String name,
            DeferredBlock<Block> block,
            long baseBlockCount,
            String baseBlockDescriptionId
    ) {
        // block.get() stays inside the supplier because the DeferredBlock has a value only once
        // block registration has run, and reading an unbound holder at class load throws.
        return ITEMS.register(
                name,
                () -> new CompressedMeatBlockItem(block.get(), new Item.Properties(), baseBlockCount, baseBlockDescriptionId)
        );
    }
}
