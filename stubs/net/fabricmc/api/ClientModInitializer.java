package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader, not the real one: the client entry point a mod names in its
 * fabric.mod.json.
 */
public interface ClientModInitializer {
	void onInitializeClient();
}
