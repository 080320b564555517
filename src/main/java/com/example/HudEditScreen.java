/*
 * Settings screen that edits the shared GrimArmorHudConfig in place. Each button changes one field
 * and saves to disk at once, and the numeric buttons keep their field within clamp's limits.
 * Closing clamps and saves again, then passes null to the same method_1507 used to open this
 * screen. Rendering draws header text, the current values, a translucent preview box and grey
 * placeholder rows laid out like renderHud's rows.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class HudEditScreen extends class_437 {
	/**
	 * Same instance the HUD renderer reads, so changes reach it without reloading the file.
	 */
	private final GrimArmorHudConfig config;

	public HudEditScreen(GrimArmorHudConfig config) {
		super(class_2561.method_43470("Grim Armor Hud Editor"));
		this.config = config;
	}

	/**
	 * Rows are placed relative to the screen size: one row at height minus 28, two more 24 and 48
	 * px above it, and the position buttons at a fixed y of 70.
	 */
	@Override
	protected void method_25426() {
		int centerX = this.field_22789 / 2;
		int bottomY = this.field_22790 - 28;

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Scale -"), b -> {
			// The min/max bounds mirror clamp's 0.5 to 2.5 range, so every saved scale stays
			// valid.
			config.scale = Math.max(0.5f, config.scale - 0.1f);
			config.save();
		}).method_46434(centerX - 120, bottomY, 70, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Scale +"), b -> {
			config.scale = Math.min(2.5f, config.scale + 0.1f);
			config.save();
		}).method_46434(centerX - 45, bottomY, 70, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Spacing -"), b -> {
			config.lineSpacingPx = Math.max(14, config.lineSpacingPx - 1);
			config.save();
		}).method_46434(centerX - 120, bottomY - 24, 70, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Spacing +"), b -> {
			config.lineSpacingPx = Math.min(40, config.lineSpacingPx + 1);
			config.save();
		}).method_46434(centerX - 45, bottomY - 24, 70, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Gap -"), b -> {
			config.iconTextGapPx = Math.max(14, config.iconTextGapPx - 1);
			config.save();
		}).method_46434(centerX + 30, bottomY - 24, 60, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Gap +"), b -> {
			config.iconTextGapPx = Math.min(40, config.iconTextGapPx + 1);
			config.save();
		}).method_46434(centerX + 95, bottomY - 24, 60, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("C->L -"), b -> {
			config.chestToLegsExtraPx = Math.max(0, config.chestToLegsExtraPx - 1);
			config.save();
		}).method_46434(centerX + 160, bottomY - 24, 55, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("C->L +"), b -> {
			config.chestToLegsExtraPx = Math.min(40, config.chestToLegsExtraPx + 1);
			config.save();
		}).method_46434(centerX + 220, bottomY - 24, 55, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Weapon: " + (config.showSword ? "ON" : "OFF")), b -> {
			config.showSword = !config.showSword;
			config.save();
			// Only the toggles relabel themselves, so their text tracks the new state.
			b.method_25355(class_2561.method_43470("Weapon: " + (config.showSword ? "ON" : "OFF")));
		}).method_46434(centerX - 160, bottomY - 48, 100, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Shield: " + (config.showShield ? "ON" : "OFF")), b -> {
			config.showShield = !config.showShield;
			config.save();
			b.method_25355(class_2561.method_43470("Shield: " + (config.showShield ? "ON" : "OFF")));
		}).method_46434(centerX - 55, bottomY - 48, 100, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), b -> {
			// Same values as the field initializers in GrimArmorHudConfig.
			config.hudX = 8;
			config.hudY = 8;
			config.scale = 1.0f;
			config.lineSpacingPx = 26;
			config.chestToLegsExtraPx = 6;
			config.iconTextGapPx = 22;
			config.showSword = true;
			config.showShield = true;
			config.save();
		}).method_46434(centerX + 30, bottomY, 70, 20).method_46431());

		// Closing through method_25419 runs its clamp and save.
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
			.method_46434(centerX + 105, bottomY, 70, 20).method_46431());

		// Position buttons (left, right, up, down)
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Left"), b -> {
			// Left and Up stop at 0, while Right and Down have no limit here, just as clamp bounds
			// these only from below.
			config.hudX = Math.max(0, config.hudX - 5);
			config.save();
		}).method_46434(centerX - 160, 70, 55, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Right"), b -> {
			config.hudX += 5;
			config.save();
		}).method_46434(centerX - 100, 70, 55, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Up"), b -> {
			config.hudY = Math.max(0, config.hudY - 5);
			config.save();
		}).method_46434(centerX - 40, 70, 55, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Down"), b -> {
			config.hudY += 5;
			config.save();
		}).method_46434(centerX + 20, 70, 55, 20).method_46431());
	}

	@Override
	public void method_25419() {
		config.clamp();
		config.save();
		if (this.field_22787 != null) this.field_22787.method_1507(null);
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		super.method_25394(graphics, mouseX, mouseY, delta);

		graphics.method_25300(this.field_22793, "Press + to open this menu", this.field_22789 / 2, 14, 0xFFFFFFFF);
		graphics.method_25300(this.field_22793, "Move/scale + spacing + toggles", this.field_22789 / 2, 28, 0xFFAAAAAA);
		graphics.method_25300(
			this.field_22793,
			"Scale: " + String.format("%.1f", config.scale),
			this.field_22789 / 2,
			42,
			0xFFAAAAAA
		);
		graphics.method_25300(
			this.field_22793,
			"X: " + config.hudX + "  Y: " + config.hudY + "  Spacing: " + config.lineSpacingPx + "  Gap: " + config.iconTextGapPx + "  C->L: " + config.chestToLegsExtraPx,
			this.field_22789 / 2,
			56,
			0xFFAAAAAA
		);

		// Preview box around where armor text will render
		graphics.method_25294(
			config.hudX - 2,
			config.hudY - 2,
			config.hudX + previewWidth() + 2,
			config.hudY + previewHeight() + 2,
			0x66FFFFFF
		);

		// Same rounding as renderHud, so the grey rows land where the live rows would.
		int lineSpacing = Math.round(config.lineSpacingPx * config.scale);
		int gap = Math.round(config.iconTextGapPx * config.scale);
		// As on the live HUD, the rows from Legs down sit lower by the chest-to-legs gap.
		int legsGap = Math.round(config.chestToLegsExtraPx * config.scale);
		// With defaults at scale 1.0, text lands at y 9, 35, 67 and 93, then 119 and 145 for the
		// weapon and shield rows.
		graphics.method_51433(this.field_22793, "Helmet: -- (0%)", config.hudX + gap, config.hudY + 1, 0xFFB0B0B0, true);
		graphics.method_51433(this.field_22793, "Chest: -- (0%)", config.hudX + gap, config.hudY + 1 + lineSpacing, 0xFFB0B0B0, true);
		graphics.method_51433(this.field_22793, "Legs: -- (0%)", config.hudX + gap, config.hudY + 1 + legsGap + lineSpacing * 2, 0xFFB0B0B0, true);
		graphics.method_51433(this.field_22793, "Boots: -- (0%)", config.hudX + gap, config.hudY + 1 + legsGap + lineSpacing * 3, 0xFFB0B0B0, true);
		if (config.showSword) {
			graphics.method_51433(this.field_22793, "Weapon: -- (0%)", config.hudX + gap, config.hudY + 1 + legsGap + lineSpacing * 4, 0xFFB0B0B0, true);
		}
		if (config.showShield) {
			// With the weapon row hidden, the shield takes its slot at 4 × spacing.
			int extra = config.showSword ? 1 : 0;
			graphics.method_51433(this.field_22793, "Shield: -- (0%)", config.hudX + gap, config.hudY + 1 + legsGap + lineSpacing * (4 + extra), 0xFFB0B0B0, true);
		}
	}

	/**
	 * Truncated, so scale 1.5 gives 255 px.
	 */
	private int previewWidth() {
		return (int) (170 * config.scale);
	}

	/**
	 * With 6 lines at 26 px and the 6 px chest-to-legs gap, scale 1.0 gives (156 + 6 + 10) = 172 px;
	 * unlike the rows, this uses unscaled spacing times scale with truncation.
	 */
	private int previewHeight() {
		// Four armor rows plus one per enabled toggle, matching the placeholder rows drawn in
		// method_25394.
		int lines = 4 + (config.showSword ? 1 : 0) + (config.showShield ? 1 : 0);
		return (int) ((lines * config.lineSpacingPx + config.chestToLegsExtraPx + 10) * config.scale);
	}
}
