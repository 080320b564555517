/*
 * Holds the HUD layout settings as public fields that Gson reads from and writes to
 * config/grim-armor-hud.json, resolved against the working directory. load returns the file's
 * values after clamp, or defaults when the file is absent, unreadable or parses to null. save
 * writes the current fields and ignores I/O errors.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class GrimArmorHudConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = Path.of("config", "grim-armor-hud.json");

	public int hudX = 8;
	public int hudY = 8;
	public float scale = 1.0f;
	public int lineSpacingPx = 26;
	public int chestToLegsExtraPx = 6;
	public int iconTextGapPx = 22;
	public boolean showSword = true;
	public boolean showShield = true;

	public static GrimArmorHudConfig load() {
		try {
			if (Files.exists(CONFIG_PATH)) {
				String json = Files.readString(CONFIG_PATH);
				GrimArmorHudConfig loaded = GSON.fromJson(json, GrimArmorHudConfig.class);
				if (loaded != null) {
					loaded.clamp();
					return loaded;
				}
			}
		} catch (Exception ignored) {
		}
		return new GrimArmorHudConfig();
	}

	public void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, GSON.toJson(this));
		} catch (IOException ignored) {
		}
	}

	/**
	 * Brings a hand-edited file into the ranges the editor buttons use, so scale 5 loads as 2.5
	 * and a negative hudX as 0; hudX and hudY get no upper bound.
	 */
	public void clamp() {
		if (scale < 0.5f) scale = 0.5f;
		if (scale > 2.5f) scale = 2.5f;
		if (hudX < 0) hudX = 0;
		if (hudY < 0) hudY = 0;
		if (lineSpacingPx < 14) lineSpacingPx = 14;
		if (lineSpacingPx > 40) lineSpacingPx = 40;
		if (iconTextGapPx < 14) iconTextGapPx = 14;
		if (iconTextGapPx > 40) iconTextGapPx = 40;
		if (chestToLegsExtraPx < 0) chestToLegsExtraPx = 0;
		if (chestToLegsExtraPx > 40) chestToLegsExtraPx = 40;
	}
}
