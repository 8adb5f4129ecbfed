// Stand-in for Minecraft's FoodData: a player's food level and saturation.
package net.minecraft.world.food;

/**
 * Keeps no exhaustion and never ticks, unlike Minecraft's, which drains food over time.
 */
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	public void eat(int nutrition, float saturationModifier) { add(nutrition, nutrition * saturationModifier * 2.0F); }
	public void eat(FoodProperties food) { add(food.nutrition(), food.saturation()); }

	private void add(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(20, foodLevel + nutrition));
		saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + saturation));
	}

	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public float getSaturationLevel() { return saturationLevel; }
	public void setSaturation(float saturationLevel) { this.saturationLevel = saturationLevel; }
	public boolean needsFood() { return foodLevel < 20; }
}
