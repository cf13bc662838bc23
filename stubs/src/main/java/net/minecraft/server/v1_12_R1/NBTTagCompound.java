package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the server's NBTTagCompound: named NBT values, printed as {name:value,...}. */
public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> values = new LinkedHashMap<String, NBTBase>();

	/** An int value, as the server's NBTTagInt. */
	private static class IntTag extends NBTBase {
		private final int value;

		IntTag(int value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public void set(String key, NBTBase value) {
		values.put(key, value);
	}

	/** The value, or null when there is no such key. */
	public NBTBase get(String key) {
		return values.get(key);
	}

	public void setInt(String key, int value) {
		values.put(key, new IntTag(value));
	}

	/** 0 when the key is missing or holds no int. */
	public int getInt(String key) {
		NBTBase value = values.get(key);
		return value instanceof IntTag ? ((IntTag) value).value : 0;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	/** The values are immutable, so a copy of the map is a full copy. */
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : values.entrySet()) {
			sb.append(sb.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
