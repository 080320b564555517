package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: a "namespace:path" id.
 */
public final class Identifier {
	private final String id;

	public Identifier(String id) {
		this.id = id;
	}

	public String method_12832() {
		return id.substring(id.indexOf(':') + 1);
	}

	@Override
	public String toString() {
		return id;
	}
}
