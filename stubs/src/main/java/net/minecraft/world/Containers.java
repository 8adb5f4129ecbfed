// Stand-in for Minecraft's Containers: drops a stack into the world as an item entity.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		// One entity with no random spread; Minecraft splits and scatters it.
		level.addFreshEntity(new ItemEntity(level, x + 0.5D, y + 0.5D, z + 0.5D, stack.split(stack.getCount())));
	}

	private Containers() { }
}
