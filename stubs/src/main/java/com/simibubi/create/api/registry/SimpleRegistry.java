// Stand-in for Create's SimpleRegistry: values attached to keys.
package com.simibubi.create.api.registry;

import java.util.*;
import javax.annotation.Nullable;

public interface SimpleRegistry<K, V> {
	void register(K object, V value);
	@Nullable
	V get(K object);

	static <K, V> SimpleRegistry<K, V> create() {
		Map<K, V> values = new HashMap<>();
		return new SimpleRegistry<>() {
			@Override
			public void register(K object, V value) { values.put(object, value); }
			@Override
			public V get(K object) { return values.get(object); }
		};
	}
}
