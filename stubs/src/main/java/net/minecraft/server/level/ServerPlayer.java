// Stand-in for Minecraft's ServerPlayer: opens menus as its containerMenu; the extra data goes nowhere.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	private int containerCounter;
	public ServerPlayer(ServerLevel level) { super(level); }

	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, buffer -> {
		});
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider, buffer -> buffer.writeBlockPos(pos)); }

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) {
			return OptionalInt.empty();
		}
		extraDataWriter.accept(new RegistryFriendlyByteBuf());
		// The previous menu is not closed first, as Minecraft does before opening a new one.
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}
}
