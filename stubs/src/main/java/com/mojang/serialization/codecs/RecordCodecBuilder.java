// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record from decoded fields.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
	private final Function<JsonObject, F> decoder;
	public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }
	public F decode(JsonObject json) { return decoder.apply(json); }

	/**
	 * Only decodes JSON here; DataFixerUpper's also encodes, over any DynamicOps.
	 */
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		return new MapCodec<>(builder.apply(new Instance<>())::decode);
	}

	public static final class Instance<O> {
		public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); }
	}
}
