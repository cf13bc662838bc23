package net.minecraft.server.v1_12_R1;

/** Stand-in for the server's NBTBase: one NBT value; toString gives its text form. */
public abstract class NBTBase {
}
