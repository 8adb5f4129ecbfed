// Stand-in for NeoForge's ModConfigSpec: sections, comments and range-checked values filled from a TOML config.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Predicate;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import net.neoforged.fml.config.IConfigSpec;

/**
 * Loading here only reads each value at its section path and falls back to the default when the
 * value is absent or fails its check; unlike NeoForge, nothing is written back to the config file.
 */
public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }
	public List<ConfigValue<?>> getValues() { return values; }
	@Override
	public void acceptConfig(UnmodifiableConfig data) {
		for (ConfigValue<?> value : values) {
			value.load(data.get(value.getPath()));
		}
	}

	public static class Builder {
		private final List<String> section = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public Builder push(String path) {
			section.add(path);
			return this;
		}

		public Builder pop() {
			section.remove(section.size() - 1);
			return this;
		}

		/**
		 * The comment is dropped here; NeoForge keeps it and writes it into the config file.
		 */
		public Builder comment(String comment) { return this; }
		public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path(path), defaultValue)); }

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path(path), defaultValue, value -> value instanceof Integer i && i >= min && i <= max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(path), defaultValue, value -> value instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
		}

		public ModConfigSpec build() { return new ModConfigSpec(values); }

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(section);
			path.add(name);
			return path;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		private T value;

		ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
			this.path = Collections.unmodifiableList(path);
			this.defaultValue = defaultValue;
			this.validator = validator;
			this.value = defaultValue;
		}

		public List<String> getPath() { return path; }
		public T get() { return value; }
		/**
		 * Only the in-memory value changes here; NeoForge also writes it to the loaded config.
		 */
		public void set(T value) { this.value = value; }

		protected T convert(Object raw) {
			@SuppressWarnings("unchecked")
			T cast = (T) raw;
			return cast;
		}

		void load(Object raw) { value = raw != null && validator.test(raw) ? convert(raw) : defaultValue; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, value -> value instanceof Boolean); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }
		@Override
		protected Double convert(Object raw) { return ((Number) raw).doubleValue(); }
	}
}
