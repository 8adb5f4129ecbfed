// Stand-in for FML's ModContainer: the loaded mod's id, version and registered configs.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;

public class ModContainer {
	private final String modId;
	private final String version;
	private final Map<ModConfig.Type, IConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

	public ModContainer(String modId, String version) {
		this.modId = modId;
		this.version = version;
	}

	public String getModId() { return modId; }
	public String getVersion() { return version; }
	/**
	 * Only stores the spec; FML's also registers a config file.
	 */
	public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) { configs.put(type, configSpec); }
	public Map<ModConfig.Type, IConfigSpec> getConfigs() { return configs; }
}
