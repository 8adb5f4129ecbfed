/*
 * Declares every block of the mod in one deferred register. There are nine raw and nine cooked
 * storage tiers, from the plain meat block up to octuple compressed. There are five blocks with
 * their own classes, and the liquid block for the meat fluid. The tiers up to triple compressed
 * copy stone's properties and the higher ones copy obsidian's. Nothing is created until register
 * attaches the register to the mod event bus, and then each supplier builds its block.
 */
package com.elretra.meatblocks.registry;

import com.elretra.meatblocks.block.BaitBlock;
import com.elretra.meatblocks.block.MeatFurnaceBlock;
import com.elretra.meatblocks.block.MeatPackerBlock;
import com.elretra.meatblocks.block.SlaughterhouseBlock;
import com.elretra.meatblocks.block.SprayerBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    /**
     * The register is public while the other registers keep theirs private. Other code can reach
     * it directly as well as through register.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("meatblocks");

    /**
     * registerSimpleBlock creates a plain Block with the given properties and no behaviour of its
     * own.
     */
    public static final DeferredBlock<Block> RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("raw_meat_block", stoneProperties());
    public static final DeferredBlock<Block> COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("cooked_meat_block", stoneProperties());
    public static final DeferredBlock<Block> COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("compressed_raw_meat_block", stoneProperties());
    public static final DeferredBlock<Block> DOUBLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("double_compressed_raw_meat_block", stoneProperties());
    public static final DeferredBlock<Block> TRIPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("triple_compressed_raw_meat_block", stoneProperties());
    /**
     * From quadruple compression onward the tiers copy obsidian, so they take on obsidian's
     * hardness and blast resistance instead of stone's.
     */
    public static final DeferredBlock<Block> QUADRUPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("quadruple_compressed_raw_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> PENTUPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("pentuple_compressed_raw_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> SEXTUPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("sextuple_compressed_raw_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> SEPTUPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("septuple_compressed_raw_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> OCTUPLE_COMPRESSED_RAW_MEAT_BLOCK = BLOCKS.registerSimpleBlock("octuple_compressed_raw_meat_block", obsidianProperties());

    /**
     * The cooked chain repeats the raw chain: stone properties up to triple compressed and
     * obsidian from quadruple on.
     */
    public static final DeferredBlock<Block> COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("compressed_cooked_meat_block", stoneProperties());
    public static final DeferredBlock<Block> DOUBLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("double_compressed_cooked_meat_block", stoneProperties());
    public static final DeferredBlock<Block> TRIPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("triple_compressed_cooked_meat_block", stoneProperties());
    public static final DeferredBlock<Block> QUADRUPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("quadruple_compressed_cooked_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> PENTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("pentuple_compressed_cooked_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> SEXTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("sextuple_compressed_cooked_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> SEPTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("septuple_compressed_cooked_meat_block", obsidianProperties());
    public static final DeferredBlock<Block> OCTUPLE_COMPRESSED_COOKED_MEAT_BLOCK = BLOCKS.registerSimpleBlock("octuple_compressed_cooked_meat_block", obsidianProperties());

    /**
     * registerBlock hands the properties to each block class's constructor. The sprayer and bait
     * block use stoneProperties directly and not machineProperties.
     */
    public static final DeferredBlock<MeatPackerBlock> MEAT_PACKER = BLOCKS.registerBlock("meat_packer", MeatPackerBlock::new, machineProperties());
    public static final DeferredBlock<SlaughterhouseBlock> SLAUGHTERHOUSE = BLOCKS.registerBlock("slaughterhouse", SlaughterhouseBlock::new, machineProperties());
    public static final DeferredBlock<SprayerBlock> SPRAYER = BLOCKS.registerBlock("sprayer", SprayerBlock::new, stoneProperties());
    public static final DeferredBlock<MeatFurnaceBlock> MEAT_FURNACE = BLOCKS.registerBlock("meat_furnace", MeatFurnaceBlock::new, machineProperties());
    public static final DeferredBlock<BaitBlock> BAIT_BLOCK = BLOCKS.registerBlock("bait_block", BaitBlock::new, stoneProperties());

    /**
     * The supplier reads the fluid's source holder only when blocks are registered. The block
     * can't be collided with, is replaced freely, breaks when pushed by pistons and drops no loot.
     */
    public static final DeferredBlock<LiquidBlock> MEAT_FLUID_BLOCK = BLOCKS.register("meat", () -> new LiquidBlock(
            ModFluids.MEAT_SOURCE.get(),
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .replaceable()
                    .noCollission()
                    .strength(100.0F)
                    .pushReaction(PushReaction.DESTROY)
                    .noLootTable()
                    .liquid()));

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }

    /**
     * This returns the same as stoneProperties. Changing it affects only the meat packer,
     * slaughterhouse and meat furnace.
     */
    private static BlockBehaviour.Properties machineProperties() {
        return stoneProperties();
    }

    /**
     * ofFullCopy copies every property of the vanilla block. Each call builds a new Properties
     * object, so no two blocks share one.
     */
    private static BlockBehaviour.Properties stoneProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.STONE);
    }

    private static BlockBehaviour.Properties obsidianProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN);
    }

    /**
     * Always returns NORTH.
     */
    public static Direction defaultFacing() {
        return Direction.NORTH;
    }

    private ModBlocks() {
    }
}
