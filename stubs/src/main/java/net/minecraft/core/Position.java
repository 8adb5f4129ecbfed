// Stand-in for Minecraft's Position: a point in the world.
package net.minecraft.core;

public interface Position {
	double x();
	double y();
	double z();
}
