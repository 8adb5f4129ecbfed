/*
 * Checks the eight compressed tiers above the raw and cooked meat blocks. Each tier's tooltip must
 * state how many base blocks it stands for, which is 9 raised to the tier number. Each tier must
 * also have a 3x3 recipe built from nine of the tier below and a shapeless recipe that turns it
 * back into nine. Tooltips are read from the item registry, and recipes are read both as JSON
 * files on the test classpath and as ids listed by Host.recipes().
 */
package com.elretra.meatblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import standin.Host;

class CompressedMeatBlockTest {
    /**
     * The array index is the tier number. Index 0 is the empty prefix, so TIERS[0] +
     * "raw_meat_block" names the base block, and every entry serves as both an item id prefix and
     * a recipe file name prefix.
     */
    private static final String[] TIERS = {"", "compressed_", "double_compressed_", "triple_compressed_", "quadruple_compressed_",
            "pentuple_compressed_", "sextuple_compressed_", "septuple_compressed_", "octuple_compressed_"};

    /**
     * Looks the item up by mod id and has it append hover text with an empty context and the
     * normal flag. Only the first line is returned, as plain text, so an item that adds no lines
     * fails with an index exception.
     */
    private static String tooltip(String id) {
        Item item = BuiltInRegistries.ITEM.get(MeatBlocks.resource(id));
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    /**
     * Reads /data/meatblocks/recipe/<name>.json from the classpath. A missing file gives a null
     * stream, and InputStreamReader then throws NullPointerException.
     */
    private static JsonObject recipe(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                CompressedMeatBlockTest.class.getResourceAsStream("/data/meatblocks/recipe/" + name + ".json"))).getAsJsonObject();
    }

    @Test
    void tooltipCountsTheBaseBlocksOfEachTier() {
        // Called before tooltip() so that the registry lookups find the mod's items.
        Host.load();
        // Pins one value outside the loop: tier 4 is 9^4 = 6561, printed with a grouping comma.
        assertEquals("6,561 Raw Meat Blocks", tooltip("quadruple_compressed_raw_meat_block"));
        // Starts at 1 for tier 0 and is multiplied by 9 before each check, so tier t expects 9^t.
        // Tier 1 expects 9 and tier 8 expects 43,046,721.
        long count = 1;
        for (int tier = 1; tier < TIERS.length; tier++) {
            count *= 9;
            // Locale.US makes %,d group with commas whatever the default locale is, so the result
            // matches the literal checked above.
            assertEquals(String.format(Locale.US, "%,d Raw Meat Blocks", count), tooltip(TIERS[tier] + "raw_meat_block"));
            assertEquals(String.format(Locale.US, "%,d Cooked Meat Blocks", count), tooltip(TIERS[tier] + "cooked_meat_block"));
        }
    }

    @Test
    void eachTierIsCraftedFromNineOfTheTierBelowAndBack() {
        // Ids are turned into strings so they can be compared with the "meatblocks:..." strings
        // built below.
        List<String> loaded = Host.recipes().stream().map(Object::toString).toList();
        for (String kind : List.of("raw_meat_block", "cooked_meat_block")) {
            for (int tier = 1; tier < TIERS.length; tier++) {
                String lower = TIERS[tier - 1] + kind;
                String upper = TIERS[tier] + kind;
                JsonObject compress = recipe(upper);
                // Compares Gson's compact toString output, so spacing is ignored but key order is
                // not: "id" must come before "count".
                assertEquals("[\"###\",\"###\",\"###\"]", compress.get("pattern").toString());
                assertEquals("meatblocks:" + lower, compress.getAsJsonObject("key").getAsJsonObject("#").get("item").getAsString());
                assertEquals("{\"id\":\"meatblocks:" + upper + "\",\"count\":1}", compress.get("result").toString());
                // The reverse recipe file is named "<lower>_from_<upper>"; for tier 1 raw that is
                // raw_meat_block_from_compressed_raw_meat_block.
                JsonObject decompress = recipe(lower + "_from_" + upper);
                assertEquals("[{\"item\":\"meatblocks:" + upper + "\"}]", decompress.get("ingredients").toString());
                assertEquals("{\"id\":\"meatblocks:" + lower + "\",\"count\":9}", decompress.get("result").toString());
                // Both recipes must also be among those the host actually loads, not merely exist
                // as files.
                assertTrue(loaded.containsAll(List.of("meatblocks:" + upper, "meatblocks:" + lower + "_from_" + upper)));
            }
        }
    }
}
