package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Minecraft, not the real game: a player with health, worn and held items, an
 * inventory and a custom name label.
 */
public class class_1657 {
	public final UUID uuid;
	public final String name;
	public float health;
	public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
	public class_1799 mainHand = class_1799.field_8037;
	public class_1799 offHand = class_1799.field_8037;
	public final class_1661 inventory = new class_1661();
	public class_2561 customName;
	public boolean customNameVisible;

	/**
	 * Built from an id, a name and health only, with no world, while Minecraft's player is made in
	 * a world from a game profile.
	 */
	public class_1657(UUID uuid, String name, float health) {
		this.uuid = uuid;
		this.name = name;
		this.health = health;
	}

	public UUID method_5667() {
		return uuid;
	}

	public float method_6032() {
		return health;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_1799 method_6118(class_1304 slot) {
		return armor.getOrDefault(slot, class_1799.field_8037);
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public void method_5880(boolean visible) {
		customNameVisible = visible;
	}
}
