// Stand-in for Minecraft's Component: literal and translated text.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
	static MutableComponent literal(String text) { return new MutableComponent(text, null); }
	static MutableComponent translatable(String key) { return new MutableComponent(key, new Object[0]); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
