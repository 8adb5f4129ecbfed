// Stand-in for Minecraft's FoodProperties: nutrition, saturation (nutrition x modifier x 2), eating time and effects.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<PossibleEffect> effects) {
	public int eatDurationTicks() { return (int) (eatSeconds * 20.0F); }

	public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
		public MobEffectInstance effect() { return effectSupplier.get(); }
	}

	public static class Builder {
		private int nutrition;
		private float saturationModifier;
		private boolean canAlwaysEat;
		private float eatSeconds = 1.6F;
		private final List<PossibleEffect> effects = new ArrayList<>();

		public Builder nutrition(int value) {
			nutrition = value;
			return this;
		}

		public Builder saturationModifier(float value) {
			saturationModifier = value;
			return this;
		}

		public Builder alwaysEdible() {
			canAlwaysEat = true;
			return this;
		}

		public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
			effects.add(new PossibleEffect(effect, probability));
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat, eatSeconds, List.copyOf(effects));
		}
	}
}
