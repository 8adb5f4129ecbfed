// Stand-in for Minecraft's RegistryFriendlyByteBuf: values written are read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
	/**
	 * Stores objects, not bytes; mismatched reads throw, unlike Minecraft.
	 */
	private final ArrayDeque<Object> values = new ArrayDeque<>();

	public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) {
		values.add(pos);
		return this;
	}

	public BlockPos readBlockPos() { return (BlockPos) values.remove(); }

	public RegistryFriendlyByteBuf writeBoolean(boolean value) {
		values.add(value);
		return this;
	}

	public boolean readBoolean() { return (Boolean) values.remove(); }
}
