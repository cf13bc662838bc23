package net.minecraft.server.v1_12_R1;

/** Stand-in for the server's NBTTagString: a text value, printed in double quotes. */
public class NBTTagString extends NBTBase {
	private final String value;

	public NBTTagString(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
