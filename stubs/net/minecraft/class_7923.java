package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the game's registries; only the item one is used.
 */
public final class class_7923 {
	public static final Registry<Item> field_41178 = new Registry<>();
}
