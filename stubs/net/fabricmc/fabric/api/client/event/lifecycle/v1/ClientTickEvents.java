package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Stand-in for the Fabric API, not the real one: listeners the client calls at the end of each
 * tick.
 */
public final class ClientTickEvents {
	public static final Event<Tick> END_CLIENT_TICK = new Event<>();

	public interface Tick {
		void tick(class_310 client);
	}
}
