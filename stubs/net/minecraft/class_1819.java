package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: the shield item type.
 */
public class class_1819 extends Item {
	public class_1819(int maxDamage) {
		super(maxDamage);
	}
}
