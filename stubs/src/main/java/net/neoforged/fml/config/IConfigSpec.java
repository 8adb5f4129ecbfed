// Stand-in for FML's IConfigSpec: a config specification the loader fills from a file.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public interface IConfigSpec {
	void acceptConfig(UnmodifiableConfig data);
}
