// Stand-in for Minecraft's MappedRegistry: entries kept in registration order.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	/**
	 * No freeze is kept here, so late registration is accepted; Minecraft's registry throws once
	 * it is frozen.
	 */
	public void register(ResourceLocation id, T value) {
		if (byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		}
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() { return key; }
	@Override
	public T get(ResourceLocation id) { return byId.get(id); }
	@Override
	public ResourceLocation getKey(T value) { return byValue.get(value); }
	@Override
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
	@Override
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
