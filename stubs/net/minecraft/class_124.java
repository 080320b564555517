package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the text formats the mod colours its labels with.
 */
public enum class_124 {
	field_1068, field_1063, field_1061, field_1075
}
