// Stand-in for Minecraft's BlockEntityRenderers: the renderer providers registered per block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> BlockEntityRendererProvider<T> get(BlockEntityType<T> type) {
		return (BlockEntityRendererProvider<T>) PROVIDERS.get(type);
	}
}
