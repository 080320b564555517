package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Stand-in for Minecraft, not the real game: the client holds the state the mod reads and runs
 * ticks, frames, key presses and screens for the example and the tests.
 */
public final class class_310 {
	private static class_310 instance;

	public static final int WIDTH = 640;
	public static final int HEIGHT = 360;

	public class_1657 field_1724;
	public World field_1687;
	public final Options field_1690 = new Options();
	public final class_327 field_1772 = new class_327();
	public NetworkHandler network;
	public class_437 screen;

	private class_310() {
	}

	/**
	 * A new client with no player, world or network handler; method_1551 returns it from now on.
	 */
	public static class_310 start() {
		instance = new class_310();
		return instance;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public NetworkHandler method_1562() {
		return network;
	}

	/**
	 * Opens the screen, or with null returns to the game.
	 */
	public void method_1507(class_437 screen) {
		// Unlike the game, this gives the previous screen no removed call.
		this.screen = screen;
		if (screen == null) return;
		screen.field_22787 = this;
		screen.field_22793 = field_1772;
		screen.field_22789 = WIDTH;
		screen.field_22790 = HEIGHT;
		screen.buttons.clear();
		screen.method_25426();
	}

	/**
	 * One client tick: calls the end-of-tick listeners.
	 */
	public void tick() {
		for (ClientTickEvents.Tick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.tick(this);
	}

	/**
	 * One frame: the HUD listeners draw, then the open screen; returns what was drawn.
	 */
	public class_332 frame() {
		class_332 graphics = new class_332();
		for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) listener.render(graphics, 1.0f);
		if (screen != null) screen.method_25394(graphics, 0, 0, 1.0f);
		return graphics;
	}

	/**
	 * Counts one press on every registered binding of this key code.
	 */
	public void pressKey(int code) {
		for (class_304 binding : class_304.BINDINGS) {
			if (binding.code == code) binding.presses++;
		}
	}

	public static final class World {
		public final List<class_1657> players = new ArrayList<>();

		public List<class_1657> method_18456() {
			return players;
		}
	}

	public static final class Options {
		/**
		 * True while the HUD is hidden.
		 */
		public boolean field_1842;
	}

	public static final class NetworkHandler {
		public final Map<UUID, class_640> players = new HashMap<>();

		public class_640 method_2871(UUID id) {
			return players.get(id);
		}
	}
}
