package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for Minecraft, not the real game: a player's inventory slots, empty at first.
 */
public final class class_1661 {
	public final class_1799[] stacks = new class_1799[36];

	public class_1661() {
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int method_5439() {
		return stacks.length;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}
}
