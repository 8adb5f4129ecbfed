/*
 * Acts as a recipe-loading condition that enables or disables a recipe from a single string field
 * read through the map codec under "recipe". Only the key "meat_packer" is tied to a config flag.
 * Any other value makes test return false, so that recipe is not loaded.
 */
package com.elretra.meatblocks.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.elretra.meatblocks.config.MeatBlocksConfig;

import java.util.Locale;

import net.neoforged.neoforge.common.conditions.ICondition;

public record ConfigRecipeCondition(String recipe) implements ICondition {
    public static final MapCodec<ConfigRecipeCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("recipe").forGetter(ConfigRecipeCondition::recipe)
    ).apply(instance, ConfigRecipeCondition::new));

    @Override
    public boolean test(IContext context) {
        // Locale.ROOT lowercasing lets "Meat_Packer" match too, whatever the JVM locale is.
        return switch (recipe.toLowerCase(Locale.ROOT)) {
            case "meat_packer" -> MeatBlocksConfig.ENABLE_MEAT_PACKER_RECIPE.get();
            default -> false;
        };
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
