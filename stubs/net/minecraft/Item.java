package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: an item type; it can take damage when its max
 * damage is above 0.
 */
public class Item {
	public final int maxDamage;

	public Item(int maxDamage) {
		this.maxDamage = maxDamage;
	}
}
