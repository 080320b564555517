/*
 * Client-side entry point that loads the HUD config, registers a rebindable key that opens
 * HudEditScreen, and hooks a HUD render callback and an end-of-tick callback. On each tick it
 * gives every other player in the world a label showing their name, rounded health and ping. A
 * player's label is rebuilt at most once per 500 ms and is reapplied only when its text changes.
 * On each HUD frame it draws the local player's four armor rows, then optional held-item and
 * shield rows. Positions and spacing come from CONFIG, and colorFor picks each row's color. CONFIG
 * is the same object the editor screen changes in place, so edits reach the next frame.
 */
package com.example;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_640;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
	/**
	 * Null until onInitializeClient registers it, which is why onClientTick tests it before
	 * polling.
	 */
	private static class_304 OPEN_MENU_KEY;
	/**
	 * Assigned before the render callback is registered, so renderHud can read it without a null
	 * check; HudEditScreen gets and mutates this same instance.
	 */
	private static GrimArmorHudConfig CONFIG;

	// Thresholds (durability remaining), measured against a fixed baseline item's max durability.
	private static final int LIGHT_GREEN_AT = 500;
	/**
	 * Keep these in descending order: colorFor returns at the first threshold the ratio reaches,
	 * so a lower value placed first would hide the stages after it.
	 */
	private static final int DARK_GREEN_AT = 470;
	private static final int ORANGE_AT = 300;
	private static final int RED_AT = 120;
	private static final int PURPLE_AT = 37;
	/**
	 * Minimum gap between label rebuilds for any one player, compared against
	 * System.currentTimeMillis.
	 */
	private static final long LABEL_UPDATE_INTERVAL_MS = 500L;
	/**
	 * Keyed by player UUID; entries of players no longer in the world are dropped each tick.
	 */
	private static final Map<UUID, Long> LAST_LABEL_UPDATE_AT = new HashMap<>();
	/**
	 * Plain text of the label last applied to each player; a rebuilt label is pushed to the entity
	 * only when its text differs from this.
	 */
	private static final Map<UUID, String> LAST_LABEL_TEXT = new HashMap<>();

	@Override
	public void onInitializeClient() {
		// Loaded before the key and callbacks are registered, so no callback can see a null
		// CONFIG.
		CONFIG = GrimArmorHudConfig.load();
		// Open menu keybind: '=' key. Users can rebind in Controls.
		OPEN_MENU_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.grimarmorhud.open_menu",
			class_3675.class_307.field_1668,
			61,
			class_304.class_11900.field_62556
		));

		// tickDelta is unused; renderHud takes everything from the client singleton and CONFIG.
		HudRenderCallback.EVENT.register((drawContext, tickDelta) -> renderHud(drawContext));

		ClientTickEvents.END_CLIENT_TICK.register(client -> onClientTick(client));
	}

	/**
	 * The menu key is polled before the world check, so it works with no world loaded; pruning and
	 * label updates run only when client.field_1687 and client.field_1724 are both set.
	 */
	private static void onClientTick(class_310 client) {
		if (OPEN_MENU_KEY != null && OPEN_MENU_KEY.method_1436()) {
			client.method_1507(new HudEditScreen(CONFIG));
		}

		if (client.field_1687 == null || client.field_1724 == null) {
			return;
		}

		// A player who comes back is a new entity without a label, so it is labelled again.
		Set<UUID> present = client.field_1687.method_18456().stream().map(class_1657::method_5667).collect(Collectors.toSet());
		// Pruning both maps with one set keeps their keys limited to players currently present, so
		// they do not grow as players leave.
		LAST_LABEL_UPDATE_AT.keySet().retainAll(present);
		LAST_LABEL_TEXT.keySet().retainAll(present);

		long now = System.currentTimeMillis();
		for (class_1657 player : client.field_1687.method_18456()) {
			if (player == client.field_1724) continue;

			Long lastUpdate = LAST_LABEL_UPDATE_AT.get(player.method_5667());
			// Example: last update at 1000 and now 1400 gives 400 < 500, so the player is skipped;
			// at 1500 the label is rebuilt.
			if (lastUpdate != null && now - lastUpdate < LABEL_UPDATE_INTERVAL_MS) {
				continue;
			}

			// Math.round on a float, so 19.5 health shows as HP 20.
			int hp = Math.round(player.method_6032());
			// Stays 0 when client.method_1562() is null or has no entry for this UUID, so the
			// label then reads 0ms.
			int ping = 0;
			if (client.method_1562() != null) {
				class_640 info = client.method_1562().method_2871(player.method_5667());
				if (info != null) ping = info.method_2959();
			}

			class_2561 label = class_2561.method_43470(player.method_5477().getString()).method_27692(class_124.field_1068)
				.method_10852(class_2561.method_43470(" | ").method_27692(class_124.field_1063))
				.method_10852(class_2561.method_43470("HP " + hp).method_27692(class_124.field_1061))
				.method_10852(class_2561.method_43470(" | ").method_27692(class_124.field_1063))
				.method_10852(class_2561.method_43470(ping + "ms").method_27692(class_124.field_1075));

			// getString drops the colors, so the comparison reacts only to changes in name, HP or
			// ping.
			String labelText = label.getString();
			String lastText = LAST_LABEL_TEXT.get(player.method_5667());
			if (lastText == null || !labelText.equals(lastText)) {
				player.method_5665(label);
				player.method_5880(true);
				LAST_LABEL_TEXT.put(player.method_5667(), labelText);
			}
			// Stamped even when the text was unchanged, so each player is re-examined at most once
			// per interval.
			LAST_LABEL_UPDATE_AT.put(player.method_5667(), now);
		}
	}

	/**
	 * Rows sit at y plus line times the scaled spacing, and y moves down once at the Legs row;
	 * with defaults at scale 1.0, row bases are 8, 34, 66, 92, then 118 for a held-item row.
	 */
	private static void renderHud(class_332 ctx) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null) return;
		if (client.field_1690.field_1842) return;

		class_327 textRenderer = client.field_1772;

		int x = CONFIG.hudX;
		int y = CONFIG.hudY;
		int line = 0;
		// Pixel settings are multiplied by scale and rounded, so at scale 1.5 a spacing of 26
		// becomes 39.
		int lineSpacing = Math.round(CONFIG.lineSpacingPx * CONFIG.scale);
		int chestToLegsExtra = Math.round(CONFIG.chestToLegsExtraPx * CONFIG.scale);
		int iconTextGap = Math.round(CONFIG.iconTextGapPx * CONFIG.scale);

		// Order: Helmet, Chest, Legs, Boots. Put extra space between Chest and Legs.
		class_1304[] slots = new class_1304[] {
			class_1304.field_6169,
			class_1304.field_6174,
			class_1304.field_6172,
			class_1304.field_6166
		};

		for (class_1304 slot : slots) {
			class_1799 equipped = client.field_1724.method_6118(slot);

			// Only non-empty stacks that pass method_7963 count; others draw no icon and show "--"
			// in grey.
			boolean hasArmor = !equipped.method_7960() && equipped.method_7963();
			int maxDur = hasArmor ? equipped.method_7936() : 0;
			int remaining = hasArmor ? Math.max(0, maxDur - equipped.method_7919()) : 0;
			// Truncated: max 363 with 63 from method_7919 gives remaining 300 and 30000 / 363 =
			// 82.6, shown as 82%.
			int percent = hasArmor ? (int) ((remaining * 100.0f) / maxDur) : 0;

			// The Legs row and every row after it, held-item and shield rows too, sit lower by the gap.
			if (slot == class_1304.field_6172) y += chestToLegsExtra;
			int rowY = line * lineSpacing;

			// Text shifted right a bit to avoid overlapping icon.
			int textX = x + iconTextGap;

			if (hasArmor) {
				// The icon is drawn 1 px above the row base and the text 1 px below it.
				ctx.method_51427(equipped, x, y + rowY - 1);
			}

			String lineText = slotLabel(slot) + ": " +
				(hasArmor ? remaining : "--") + " (" + (hasArmor ? percent : 0) + "%)";

			// Empty slots use the same grey that colorFor returns for items without positive max
			// durability.
			int color = hasArmor ? colorFor(equipped, remaining) : 0xFFB0B0B0;
			ctx.method_51433(textRenderer, lineText, textX, y + rowY + 1, color, true);
			line++;
		}

		// Weapon / shield durability lines (configurable)
		if (CONFIG.showSword) {
			class_1799 main = client.field_1724.method_6047();
			if (!main.method_7960() && main.method_7963()) {
				// renderDurabilityLine returns the next index, so the shield row lands directly
				// below this one, or in its place when no held row is drawn.
				line = renderDurabilityLine(ctx, textRenderer, x, y, line, lineSpacing, iconTextGap, labelForHeld(main), main);
			}
		}

		if (CONFIG.showShield) {
			// Heuristic: check offhand first, then inventory.
			class_1799 shield = findAnyShield(client);
			// findAnyShield returns class_1799.field_8037 when nothing matches, and that stack is
			// skipped here.
			if (!shield.method_7960()) {
				line = renderDurabilityLine(ctx, textRenderer, x, y, line, lineSpacing, iconTextGap, "Shield", shield);
			}
		}
	}

	/**
	 * Tests the item's path in order, so "mace" anywhere wins before the suffix checks;
	 * "iron_pickaxe" does not end in "_axe" and reaches the Pickaxe test, and any other path or an
	 * exception gives "Item".
	 */
	private static String labelForHeld(class_1799 stack) {
		try {
			String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
			if (path.contains("mace")) return "Mace";
			if (path.endsWith("_axe")) return "Axe";
			if (path.endsWith("_sword")) return "Sword";
			if (path.endsWith("_pickaxe")) return "Pickaxe";
			if (path.endsWith("_shovel")) return "Shovel";
			if (path.endsWith("_hoe")) return "Hoe";
			return "Item";
		} catch (Exception e) {
			return "Item";
		}
	}

	/**
	 * Returns the first non-empty stack that passes method_7963 with a class_1819 item, checking
	 * method_6079 first and then inventory slots from 0 upward; returns class_1799.field_8037 when
	 * there is no player or no match.
	 */
	private static class_1799 findAnyShield(class_310 client) {
		if (client.field_1724 == null) return class_1799.field_8037;

		class_1799 off = client.field_1724.method_6079();
		if (!off.method_7960() && off.method_7963() && off.method_7909() instanceof class_1819) return off;

		class_1661 inv = client.field_1724.method_31548();
		int size = inv.method_5439();
		for (int i = 0; i < size; i++) {
			class_1799 stack = inv.method_5438(i);
			if (!stack.method_7960() && stack.method_7963() && stack.method_7909() instanceof class_1819) return stack;
		}
		return class_1799.field_8037;
	}

	/**
	 * Draws one icon-and-text row at line and returns line + 1 so calls can be chained; unlike the
	 * armor rows, it checks maxDur > 0 before dividing and shows 0% otherwise.
	 */
	private static int renderDurabilityLine(class_332 ctx, class_327 textRenderer, int x, int y, int line, int lineSpacing, int iconTextGap, String label, class_1799 stack) {
		int maxDur = stack.method_7936();
		int remaining = Math.max(0, maxDur - stack.method_7919());
		int percent = maxDur > 0 ? (int) ((remaining * 100.0f) / maxDur) : 0;

		int rowY = line * lineSpacing;
		ctx.method_51427(stack, x, y + rowY - 1);

		String lineText = label + ": " + remaining + " (" + percent + "%)";
		int color = colorFor(stack, remaining);
		ctx.method_51433(textRenderer, lineText, x + iconTextGap, y + rowY + 1, color, true);
		return line + 1;
	}

	/**
	 * Compares this stack's remaining/max with each threshold over baselineMax, so stages are
	 * proportional: if baselineMax were 600, 240 of 480 left gives 0.5, below 0.5 (300/600) only
	 * by equality fails, so it is orange; 100 of 480 gives 0.21, below 0.2 red? no, at least
	 * 37/600, so purple.
	 */
	private static int colorFor(class_1799 stack, int remaining) {
		int max = stack.method_7936();
		// Also keeps the ratio below from dividing by zero.
		if (max <= 0) return 0xFFB0B0B0;

		// Normalize to a fixed baseline item's durability so stages are consistent
		// across armor and tool materials.
		int baselineMax = new class_1799(class_1802.field_22028).method_7936();
		float pct = (float) remaining / max;

		float lightGreenPct = (float) LIGHT_GREEN_AT / baselineMax;
		float darkGreenPct = (float) DARK_GREEN_AT / baselineMax;
		float orangePct = (float) ORANGE_AT / baselineMax;
		float redPct = (float) RED_AT / baselineMax;
		float purplePct = (float) PURPLE_AT / baselineMax;

		if (pct >= lightGreenPct) return 0xFF80FF80;
		if (pct >= darkGreenPct) return 0xFF008000;
		if (pct >= orangePct) return 0xFFFFAA00;
		if (pct >= redPct) return 0xFFFF4040;
		if (pct >= purplePct) return 0xFFB000FF;
		return 0xFF550055;
	}

	/**
	 * Named cases cover the four slots renderHud draws; any other slot falls back to its
	 * method_5923 string.
	 */
	private static String slotLabel(class_1304 slot) {
		return switch (slot) {
			case field_6169 -> "Helmet";
			case field_6174 -> "Chest";
			case field_6172 -> "Legs";
			case field_6166 -> "Boots";
			default -> slot.method_5923();
		};
	}
}
