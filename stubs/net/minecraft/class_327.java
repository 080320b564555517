package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the text renderer, which the drawing calls only pass
 * along.
 */
public final class class_327 {
}
