// Stand-in for Minecraft's HolderLookup: only the Provider type that save and load pass on.
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {
	}
}
