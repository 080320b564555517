package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: a stack of one item with the damage it has taken.
 */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final Item item;
	private final int damage;

	public class_1799(Item item) {
		this(item, 0);
	}

	public class_1799(Item item, int damage) {
		this.item = item;
		this.damage = damage;
	}

	public boolean method_7960() {
		// Empty only with no item; the game's stack is also empty at count zero.
		return item == null;
	}

	public boolean method_7963() {
		return method_7936() > 0;
	}

	public int method_7936() {
		return item == null ? 0 : item.maxDamage;
	}

	public int method_7919() {
		return damage;
	}

	public Item method_7909() {
		return item;
	}
}
