// Stand-in for Minecraft's MapColor: the map colours used.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor NONE = new MapColor(0);
	public static final MapColor COLOR_PINK = new MapColor(0xF27FA5);
	public final int col;
	private MapColor(int col) { this.col = col; }
}
