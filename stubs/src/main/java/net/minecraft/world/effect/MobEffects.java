// Stand-in for Minecraft's MobEffects: the effects the mod applies.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect("poison"));
	public static final Holder<MobEffect> HUNGER = Holder.direct(new MobEffect("hunger"));
	private MobEffects() { }
}
