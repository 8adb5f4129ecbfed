/*
 * Implements a block item whose tooltip says how many base meat blocks it stands for. The count is
 * formatted with US grouping, so 6561 shows as "6,561". The block name is looked up under the base
 * block's description id with ".plural" appended, and both values fill the compressed-blocks
 * translation.
 */
package com.elretra.meatblocks.item;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class CompressedMeatBlockItem extends BlockItem {
    /**
     * A fixed US locale keeps comma separators whatever the JVM's default locale is.
     */
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);

    /**
     * Set once per registered item through the constructor and only read for the tooltip.
     */
    private final long baseBlockCount;
    private final String baseBlockDescriptionId;

    public CompressedMeatBlockItem(Block block, Properties properties, long baseBlockCount, String baseBlockDescriptionId) {
        super(block, properties);
        this.baseBlockCount = baseBlockCount;
        this.baseBlockDescriptionId = baseBlockDescriptionId;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(
                        "tooltip.meatblocks.compressed_meat_blocks",
                        Component.literal(NUMBER_FORMAT.format(baseBlockCount)),
                        Component.translatable(baseBlockDescriptionId + ".plural")
                )
                .withStyle(ChatFormatting.GRAY));
    }
}
