// Stand-in for NeoForge's CauldronFluidContent: which fluid and level each vanilla cauldron holds.
package net.neoforged.neoforge.fluids;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public final class CauldronFluidContent {
	/**
	 * The table is fixed to the three vanilla cauldrons here; NeoForge lets mods add entries
	 * through a registration event.
	 */
	private static final Map<Block, CauldronFluidContent> BY_BLOCK = Map.of(
			Blocks.CAULDRON, new CauldronFluidContent(Fluids.EMPTY, 1, null),
			Blocks.WATER_CAULDRON, new CauldronFluidContent(Fluids.WATER, 3, BlockStateProperties.LEVEL_CAULDRON),
			Blocks.LAVA_CAULDRON, new CauldronFluidContent(Fluids.LAVA, 1, null));

	public final Fluid fluid;
	public final int maxLevel;
	@Nullable
	public final IntegerProperty levelProperty;

	private CauldronFluidContent(Fluid fluid, int maxLevel, @Nullable IntegerProperty levelProperty) {
		this.fluid = fluid;
		this.maxLevel = maxLevel;
		this.levelProperty = levelProperty;
	}

	@Nullable
	public static CauldronFluidContent getForBlock(Block block) { return BY_BLOCK.get(block); }

	public int currentLevel(BlockState state) {
		if (fluid == Fluids.EMPTY) {
			return 0;
		}
		return levelProperty == null ? maxLevel : state.getValue(levelProperty);
	}
}
