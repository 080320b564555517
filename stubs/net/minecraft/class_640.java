package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: a player's entry in the player list.
 */
public final class class_640 {
	private final int latency;

	public class_640(int latency) {
		this.latency = latency;
	}

	public int method_2959() {
		return latency;
	}
}
