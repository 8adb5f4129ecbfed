// Stand-in for DataFixerUpper's Codec: decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	Codec<String> STRING = JsonElement::getAsString;
	A decode(JsonElement json);
	/**
	 * A missing field hands null to decode, where DataFixerUpper gives an error result.
	 */
	default MapCodec<A> fieldOf(String name) { return new MapCodec<>(json -> decode(json.get(name))); }
}
