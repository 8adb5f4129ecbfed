// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

import java.util.*;

public class BlockPos {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(Position position) { return containing(position.x(), position.y(), position.z()); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos relative(Direction direction) { return relative(direction, 1); }

	public BlockPos relative(Direction direction, int distance) {
		return offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
	}

	public BlockPos below() { return relative(Direction.DOWN); }
	public BlockPos immutable() { return this; }

	public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
		int minX = Math.min(first.x, second.x);
		int minY = Math.min(first.y, second.y);
		int minZ = Math.min(first.z, second.z);
		int width = Math.abs(first.x - second.x) + 1;
		int height = Math.abs(first.y - second.y) + 1;
		int total = width * height * (Math.abs(first.z - second.z) + 1);
		return () -> new Iterator<>() {
			private int index;
			@Override
			public boolean hasNext() { return index < total; }
			@Override
			public BlockPos next() {
				if (index >= total) {
					throw new NoSuchElementException();
				}
				int i = index++;
				// Returns a new position each step; Minecraft's iterator reuses one mutable
				// cursor, so callers there copy with immutable.
				return new BlockPos(minX + i % width, minY + i / width % height, minZ + i / width / height);
			}
		};
	}

	@Override
	public boolean equals(Object other) { return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z; }
	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }
}
