// Stand-in for Minecraft's MenuProvider: a named menu constructor.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface MenuProvider extends MenuConstructor {
	Component getDisplayName();
}
