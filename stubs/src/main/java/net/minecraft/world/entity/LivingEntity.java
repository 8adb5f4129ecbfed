// Stand-in for Minecraft's LivingEntity: health, death with LivingDropsEvent, effects, hands, item use and eating.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
	private float health;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = getMaxHealth();
	}

	public float getMaxHealth() { return 20.0F; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
	public boolean isDeadOrDying() { return health <= 0.0F; }
	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

	/**
	 * Damage comes straight off health here, unlike Minecraft, which first applies armour,
	 * invulnerability ticks and damage events.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide || isRemoved() || isDeadOrDying()) {
			return false;
		}
		setHealth(health - amount);
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}

	/**
	 * Only loot-table drops are gathered and only LivingDropsEvent is posted; Minecraft also posts
	 * LivingDeathEvent and drops equipment and experience.
	 */
	public void die(DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		captureDrops(drops);
		dropFromLootTable(source, false);
		captureDrops(null);
		if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, false)).isCanceled()) {
			drops.forEach(level()::addFreshEntity);
		}
	}

	protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) { }

	/**
	 * Replaces any current instance of the effect, unlike Minecraft, which merges it with the new
	 * one.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		effects.put(effect.getEffect(), effect);
		return true;
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			usedHand = hand;
			useItemRemaining = stack.getUseDuration(this);
		}
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
		for (FoodProperties.PossibleEffect effect : foodProperties.effects()) {
			if (level.random.nextFloat() < effect.probability()) {
				addEffect(effect.effect());
			}
		}
		food.consume(1, this);
		return food;
	}

	@Override
	public void tick() {
		super.tick();
		if (isUsingItem() && --useItemRemaining <= 0) {
			ItemStack result = useItem.finishUsingItem(level(), this);
			InteractionHand hand = usedHand;
			stopUsingItem();
			setItemInHand(hand, result);
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("Health", health); }
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health")) {
			setHealth((float) tag.getDouble("Health"));
		}
	}
}
