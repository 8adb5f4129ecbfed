// Stand-in for Minecraft's SectionPos: packs the 16-block section of a position into a long.
package net.minecraft.core;

public final class SectionPos {
	public static long asLong(BlockPos pos) {
		long x = pos.getX() >> 4;
		long y = pos.getY() >> 4;
		long z = pos.getZ() >> 4;
		return (x & 0x3FFFFFL) << 42 | (z & 0x3FFFFFL) << 20 | y & 0xFFFFFL;
	}

	private SectionPos() { }
}
