package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft, not the real game: maps each registered value to its id.
 */
public final class Registry<T> {
	private final Map<T, Identifier> ids = new HashMap<>();

	public <V extends T> V register(String id, V value) {
		ids.put(value, new Identifier(id));
		return value;
	}

	/**
	 * Null for a value that was never registered.
	 */
	public Identifier method_10221(T value) {
		// The game's item registry gives its default id here instead of null.
		return ids.get(value);
	}
}
