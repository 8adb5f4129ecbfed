// Stand-in for Minecraft's FeatureFlagSet: the feature flags a content requires.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
	public static FeatureFlagSet of() { return new FeatureFlagSet(); }
}
