// Stand-in for NeoForge's ICondition: a recipe load condition decoded by its registered codec.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

public interface ICondition {
	boolean test(IContext context);
	MapCodec<? extends ICondition> codec();

	interface IContext {
		IContext EMPTY = new IContext() {
		};
	}
}
