// Stand-in for Minecraft's EntityRenderers: the renderer providers registered per entity type.
package net.minecraft.client.renderer.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRendererProvider<T> get(EntityType<T> type) {
		return (EntityRendererProvider<T>) PROVIDERS.get(type);
	}
}
