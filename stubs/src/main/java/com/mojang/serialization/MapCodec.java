// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
	private final Function<JsonObject, A> decoder;
	public MapCodec(Function<JsonObject, A> decoder) { this.decoder = decoder; }
	public A decode(JsonObject json) { return decoder.apply(json); }
	/**
	 * The getter is dropped since nothing encodes; DataFixerUpper keeps it for encoding.
	 */
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
