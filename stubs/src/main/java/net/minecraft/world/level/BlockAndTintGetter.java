// Stand-in for Minecraft's BlockAndTintGetter: a BlockGetter that also knows light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
	int getBrightness(LightLayer layer, BlockPos pos);
}
