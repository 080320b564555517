package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader, not the real one: marks a class as belonging to one side.
 */
public @interface Environment {
	EnvType value();
}
