// Stand-in for Minecraft's MenuConstructor.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface MenuConstructor {
	@Nullable
	AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
