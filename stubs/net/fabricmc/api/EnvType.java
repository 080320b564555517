package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader, not the real one: the side a class is meant for.
 */
public enum EnvType {
	CLIENT
}
