// Stand-in for Minecraft's BlockStateProperties: the shared properties used here.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values());
	public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.create("level", 1, 3);
	public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7);
	private BlockStateProperties() { }
}
