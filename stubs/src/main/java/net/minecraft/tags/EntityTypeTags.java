// Stand-in for Minecraft's EntityTypeTags: the undead tag with its members.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
	public static final TagKey<EntityType<?>> UNDEAD = TagKey.of(Registries.ENTITY_TYPE, "undead", EntityType.ZOMBIE);
	private EntityTypeTags() { }
}
