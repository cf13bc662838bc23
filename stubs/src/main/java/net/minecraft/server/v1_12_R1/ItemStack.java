package net.minecraft.server.v1_12_R1;

/** Stand-in for the server's own ItemStack: a copy of a Bukkit item and its NBT tag. */
public class ItemStack {
	private final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		this.item = item;
	}

	/** The Bukkit item this stack was copied from, without its tag. */
	public org.bukkit.inventory.ItemStack getBukkitItem() {
		return item;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
