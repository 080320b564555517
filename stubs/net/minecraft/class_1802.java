package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the built-in items the mod names, the netherite
 * chestplate with its max durability of 592.
 */
public final class class_1802 {
	public static final Item field_22028 = class_7923.field_41178.register("minecraft:netherite_chestplate", new Item(592));
}
