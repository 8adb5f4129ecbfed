// Stand-in for NeoForge's DeferredHolder: a registry entry looked up by id; get() fails until it is registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		// Each call looks the entry up anew in the built-in registries; NeoForge binds the holder
		// once and keeps it.
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.registry());
		Object value = registry == null ? null : registry.get(key.location());
		if (value == null) {
			throw new NullPointerException("Trying to access unbound value: " + key.location());
		}
		return (T) value;
	}

	@Override
	public R value() { return get(); }
	public ResourceLocation getId() { return key.location(); }
	@Override
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
}
