// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
	public static final SimpleParticleType LAVA = new SimpleParticleType("lava");
	public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>("item");
	private ParticleTypes() { }
}
