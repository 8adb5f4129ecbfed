// Stand-in for Minecraft's TagKey: a tag and, here, the members the vanilla data gives it.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class TagKey<T> {
	private final Set<Object> members = new HashSet<>();

	/**
	 * Keeps no id; keys compare by identity, unlike Minecraft.
	 */
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(); }

	@SafeVarargs
	static <T> TagKey<T> of(ResourceKey<? extends Registry<T>> registry, String name, T... members) {
		TagKey<T> tag = create(registry, ResourceLocation.withDefaultNamespace(name));
		tag.members.addAll(Set.of(members));
		return tag;
	}

	public boolean contains(T value) { return members.contains(value); }
}
