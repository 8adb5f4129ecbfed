/*
 * Checks the mod's config. A toggle decides whether the meat packer recipe loads, a recipe
 * condition matches names in any letter case, and a config file sets how many ticks one ingot
 * takes. Config values are static, so each test resets them afterwards.
 */
package com.elretra.meatblocks;

import static com.elretra.meatblocks.TestWorld.meat;
import static com.elretra.meatblocks.TestWorld.place;
import static com.elretra.meatblocks.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elretra.meatblocks.blockentity.MeatPackerBlockEntity;
import com.elretra.meatblocks.config.MeatBlocksConfig;
import com.elretra.meatblocks.crafting.ConfigRecipeCondition;
import com.elretra.meatblocks.registry.ModBlocks;
import com.elretra.meatblocks.registry.ModConditions;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class RecipeAndConfigTest {
    /**
     * Config values outlive a test, so the defaults are put back after each one: the toggle on and
     * 50 ticks. A changed value would otherwise affect later tests.
     */
    @AfterEach
    void restoreDefaults() {
        MeatBlocksConfig.ENABLE_MEAT_PACKER_RECIPE.set(true);
        MeatBlocksConfig.MEAT_PACKER_OPERATION_TICKS.set(50);
    }

    @Test
    void meatPackerRecipeLoadsOnlyWhileItsToggleIsOn() {
        // Host.recipes() follows the current toggle value: the recipe is listed while it is on and
        // missing after it is set off.
        assertTrue(Host.recipes().contains(MeatBlocks.resource("meat_packer")));
        MeatBlocksConfig.ENABLE_MEAT_PACKER_RECIPE.set(false);
        assertFalse(Host.recipes().contains(MeatBlocks.resource("meat_packer")));
        // Turning that toggle off leaves other recipes, such as the compressed block recipes,
        // loaded.
        assertTrue(Host.recipes().contains(MeatBlocks.resource("compressed_raw_meat_block")));
    }

    @Test
    void conditionMatchesItsRecipeNameInAnyCaseAndRefusesUnknownNames() {
        Host.load();
        // "Meat_Packer" in mixed case matches the meat_packer toggle.
        assertTrue(new ConfigRecipeCondition("Meat_Packer").test(ICondition.IContext.EMPTY));
        // The condition is decoded from JSON through the registered serializer; with
        // "slaughterhouse" as its recipe it tests false.
        assertFalse(ModConditions.RECIPE_ENABLED.get()
                .decode(JsonParser.parseString("{\"type\": \"meatblocks:recipe_enabled\", \"recipe\": \"slaughterhouse\"}").getAsJsonObject())
                .test(ICondition.IContext.EMPTY));
    }

    @Test
    void configFileSetsHowLongAnIngotTakes(@TempDir Path dir) throws IOException {
        ServerLevel level = Host.newLevel();
        Path file = dir.resolve("meatblocks-common.toml");
        // Only operationTicks is written, inside the [meatPacker] section; the file is in a
        // temporary directory.
        Files.writeString(file, "[meatPacker]\noperationTicks = 20\n");
        Host.loadConfig(file);
        MeatPackerBlockEntity packer = place(level, BlockPos.ZERO, ModBlocks.MEAT_PACKER.get().defaultBlockState());
        packer.fluidHandler().fill(meat(1000), IFluidHandler.FluidAction.EXECUTE);
        packer.setSpeed(16.0F);
        // With 20 ticks per operation there is no ingot after 19 ticks and one after 20. The tank
        // falls from 1000 to 960, using 40 mB where the 50-tick default used 100 mB.
        tick(level, 19);
        assertTrue(packer.inventory().getStackInSlot(0).isEmpty());
        tick(level, 1);
        assertEquals(1, packer.inventory().getStackInSlot(0).getCount());
        assertEquals(960, packer.fluidHandler().getFluidInTank(0).getAmount());
    }
}
