// Stand-in for Minecraft's FeatureFlags.
package net.minecraft.world.flag;

public final class FeatureFlags {
	/**
	 * Empty here, unlike Minecraft, where it holds the vanilla flag.
	 */
	public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.of();
	private FeatureFlags() { }
}
