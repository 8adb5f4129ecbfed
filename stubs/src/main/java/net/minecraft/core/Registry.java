// Stand-in for Minecraft's Registry: id to value lookups over a MappedRegistry.
package net.minecraft.core;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	@Nullable
	T get(@Nullable ResourceLocation id);
	@Nullable
	ResourceLocation getKey(T value);
	Set<ResourceLocation> keySet();
	@SuppressWarnings("unchecked")
	static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		((MappedRegistry<T>) registry).register(id, value);
		return value;
	}
}
