// Stand-in for Minecraft's CompoundTag: a map from names to numbers, strings and tags.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();
	public void put(String key, Tag tag) { values.put(key, tag); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putShort(String key, short value) { values.put(key, value); }
	public void putByte(String key, byte value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public void putString(String key, String value) { values.put(key, value); }
	public boolean contains(String key) { return values.containsKey(key); }
	private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public short getShort(String key) { return number(key).shortValue(); }
	public byte getByte(String key) { return number(key).byteValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	/**
	 * The type argument is ignored here; Minecraft returns an empty list when the stored list
	 * holds another element type.
	 */
	public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag tag ? tag : new ListTag(); }
	/**
	 * Prints Java's map form, not the SNBT text that Minecraft's CompoundTag gives.
	 */
	@Override
	public String toString() { return values.toString(); }
}
