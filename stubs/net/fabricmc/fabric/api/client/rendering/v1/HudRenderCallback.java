package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

/**
 * Stand-in for the Fabric API, not the real one: listeners the client calls once a frame to draw
 * on the HUD.
 */
public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = new Event<>();

	void render(class_332 drawContext, float tickDelta);
}
