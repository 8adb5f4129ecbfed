// Stand-in for DataFixerUpper's Products: a group of record fields applied to a constructor.
package com.mojang.datafixers;

import java.util.function.Function;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
	record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
		/**
		 * The instance is ignored and the result only decodes; DataFixerUpper's codec also
		 * encodes.
		 */
		public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
			return new RecordCodecBuilder<>(json -> function.apply(t1.decode(json)));
		}
	}
}
