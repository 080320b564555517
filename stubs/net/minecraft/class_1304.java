package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the armor slots a player wears items in.
 */
public enum class_1304 {
	field_6169, field_6174, field_6172, field_6166;

	public String method_5923() {
		return name();
	}
}
