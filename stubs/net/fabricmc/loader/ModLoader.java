package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * Stand-in for the Fabric loader, not the real one: starts a new client, then finds every
 * fabric.mod.json on the classpath, creates each of its "client" entrypoints and calls
 * onInitializeClient.
 */
public final class ModLoader {
	public static class_310 startClient() throws Exception {
		// Each start empties the shared listener lists and key bindings so a test can load the mod
		// afresh, where Fabric initialises mods once per run.
		HudRenderCallback.EVENT.listeners.clear();
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		class_304.BINDINGS.clear();
		class_310 client = class_310.start();
		for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has("client")) continue;
				for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
					Class<?> type = Class.forName(entry.getAsString());
					((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
				}
			}
		}
		return client;
	}
}
