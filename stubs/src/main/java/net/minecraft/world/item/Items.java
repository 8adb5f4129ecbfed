// Stand-in for Minecraft's Items: the vanilla items the mod meets, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.material.Fluids;

public final class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item LAVA_BUCKET = register("lava_bucket", new BucketItem(Fluids.LAVA, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item PORKCHOP = register("porkchop", food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F)));
	public static final Item BEEF = register("beef", food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F)));
	public static final Item ROTTEN_FLESH = register("rotten_flesh", food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.1F)));
	/**
	 * These foods carry no effects in this stub. In Minecraft, both golden apples also give
	 * effects such as Regeneration and Absorption when eaten.
	 */
	public static final Item GOLDEN_APPLE = register("golden_apple", food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible()));
	public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple",
			food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible()));

	private static Item food(FoodProperties.Builder food) { return new Item(new Item.Properties().food(food.build())); }

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
	}

	private Items() { }
}
