// Stand-in for Minecraft's Language: the translations in force, injected by the host from the lang files.
package net.minecraft.locale;

import java.util.Map;

public class Language {
	private static Language instance = new Language(Map.of());
	private final Map<String, String> translations;
	public Language(Map<String, String> translations) { this.translations = translations; }
	public static Language getInstance() { return instance; }
	public static void inject(Language language) { instance = language; }
	public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
