package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/**
 * Stand-in for the Fabric API, not the real one: adds a mod's key binding to those the client
 * counts presses on.
 */
public final class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 binding) {
		class_304.BINDINGS.add(binding);
		return binding;
	}
}
