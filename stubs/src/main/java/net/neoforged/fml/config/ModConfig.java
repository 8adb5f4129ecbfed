// Stand-in for FML's ModConfig: only the config types.
package net.neoforged.fml.config;

import java.util.Locale;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER, STARTUP;
		public String extension() { return name().toLowerCase(Locale.ROOT); }
	}
}
