// Stand-in for Minecraft's AbstractWidget: a placed widget with a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private int x;
	private int y;
	private Component message;

	/**
	 * Width and height are ignored here; Minecraft's widget stores them.
	 */
	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.message = message;
	}

	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.drawString(Minecraft.getInstance().font, message, x, y, 0xFFFFFF, true);
	}
}
