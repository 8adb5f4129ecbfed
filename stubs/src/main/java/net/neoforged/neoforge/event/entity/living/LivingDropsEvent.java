// Stand-in for NeoForge's LivingDropsEvent: the item entities a dying mob is about to spawn; listeners may remove them.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingDropsEvent extends EntityEvent implements ICancellableEvent {
	private final DamageSource source;
	private final Collection<ItemEntity> drops;

	/**
	 * recentlyHit is ignored here; NeoForge stores it and gives it to listeners.
	 */
	public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, boolean recentlyHit) {
		super(entity);
		this.source = source;
		this.drops = drops;
	}

	@Override
	public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
	public DamageSource getSource() { return source; }
	public Collection<ItemEntity> getDrops() { return drops; }
}
