// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final List<Property<?>> properties;

	private StateDefinition(List<Property<?>> properties) {
		this.properties = Collections.unmodifiableList(properties);
	}

	public List<Property<?>> getProperties() { return properties; }

	public static class Builder<O, S> {
		private final List<Property<?>> properties = new ArrayList<>();
		public Builder(O owner) { }

		public Builder<O, S> add(Property<?>... added) {
			Collections.addAll(properties, added);
			return this;
		}

		/**
		 * Builds no states, unlike Minecraft's create, which takes state factories.
		 */
		public StateDefinition<O, S> create() { return new StateDefinition<>(properties); }
	}
}
