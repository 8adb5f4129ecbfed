// Stand-in for Minecraft's BaseFireBlock: the fire block type.
package net.minecraft.world.level.block;

public abstract class BaseFireBlock extends Block {
	/**
	 * The fire damage is ignored here, unlike Minecraft.
	 */
	protected BaseFireBlock(Properties properties, float fireDamage) {
		super(properties);
	}
}
