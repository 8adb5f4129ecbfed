// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: carries a block entity's update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) implements Packet<ClientGamePacketListener> {
	public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
		// Uses RegistryAccess.EMPTY, where Minecraft passes the level's registries.
		return new ClientboundBlockEntityDataPacket(blockEntity.getBlockPos(), blockEntity.getUpdateTag(RegistryAccess.EMPTY));
	}
}
