// Stand-in for Minecraft's MutableComponent: literal text, or a key translated from the language files with %s arguments; styles are not kept.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting format) { return this; }

	@Override
	public String getString() {
		if (args == null) {
			return text;
		}
		String format = Language.getInstance().getOrDefault(text);
		Object[] strings = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			strings[i] = args[i] instanceof FormattedText formatted ? formatted.getString() : String.valueOf(args[i]);
		}
		try {
			return String.format(Locale.ROOT, format, strings);
		} catch (IllegalFormatException e) { return format; }
	}

	@Override
	public String toString() { return getString(); }
}
