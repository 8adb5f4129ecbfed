// Stand-in for Minecraft's DamageSources: the damage kinds the mod deals.
package net.minecraft.world.damagesource;

public class DamageSources {
	public DamageSource generic() { return new DamageSource("generic"); }
	public DamageSource lava() { return new DamageSource("lava"); }
}
