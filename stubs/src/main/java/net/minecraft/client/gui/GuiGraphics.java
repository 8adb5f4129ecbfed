// Stand-in for Minecraft's GuiGraphics: records blit, fill, text and tooltip calls as lines of text.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> calls = new ArrayList<>();

	public void blit(ResourceLocation atlas, int x, int y, int u, int v, int width, int height) {
		calls.add("blit " + atlas + " " + x + "," + y + " " + width + "x" + height);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		calls.add(String.format("fill %d,%d %d,%d #%08X", minX, minY, maxX, maxY, color));
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		calls.add(String.format("text %s %d,%d #%06X", text.getString(), x, y, color));
		return x + font.width(text);
	}

	public void renderComponentTooltip(Font font, List<Component> tooltip, int mouseX, int mouseY) {
		tooltip.forEach(line -> calls.add("tooltip " + line.getString()));
	}

	/**
	 * Records only the hover name; Minecraft's version shows the stack's full tooltip lines.
	 */
	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
		calls.add("tooltip " + stack.getHoverName().getString());
	}
}
