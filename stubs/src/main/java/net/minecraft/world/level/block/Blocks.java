// Stand-in for Minecraft's Blocks: the vanilla blocks the mod meets, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
	public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
	public static final Block FARMLAND = register("farmland", new Block(Properties.of().strength(0.6F)));
	/**
	 * This stub uses a bare BaseFireBlock. Unlike Minecraft's fire block, it has no age property
	 * and never spreads or burns out.
	 */
	public static final Block FIRE = register("fire", new BaseFireBlock(Properties.of().replaceable().noCollission().lightLevel(state -> 15), 1.0F) {
	});
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, liquid()));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, liquid().lightLevel(state -> 15)));
	public static final Block CAULDRON = register("cauldron", new Block(Properties.of().strength(2.0F)));
	public static final Block WATER_CAULDRON = register("water_cauldron", new Block(Properties.ofFullCopy(CAULDRON)) {
		@Override
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
			builder.add(BlockStateProperties.LEVEL_CAULDRON);
		}
	});
	public static final Block LAVA_CAULDRON = register("lava_cauldron", new Block(Properties.ofFullCopy(CAULDRON).lightLevel(state -> 15)));
	public static final Block SPAWNER = register("spawner", new SpawnerBlock(Properties.of().strength(5.0F)));
	public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().noCollission()));
	private static Properties liquid() { return Properties.of().replaceable().noCollission().strength(100.0F).noLootTable().liquid(); }

	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
	}

	private Blocks() { }
}
