/*
 * Tests the armor HUD mod end to end. Each test starts a fresh client through
 * ModLoader.startClient, which runs the mod's client entrypoint. The test then drives frames,
 * ticks, key presses and screen clicks, and checks the recorded drawing calls, player labels and
 * config file. The config path is relative to the working folder and is deleted before each start,
 * so the mod begins from defaults. A test that needs other values writes the file and starts the
 * client again.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.ModLoader;
import net.minecraft.Item;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_640;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the mod as the stand-in loader loads it, in a game folder under target/.
 */
class GrimArmorHudTest {
	/**
	 * The mod reads and writes this same file, so a test can prepare it before a start or read it
	 * back after a click.
	 */
	private static final Path CONFIG = Path.of("config", "grim-armor-hud.json");
	private static final Item SWORD = item("minecraft:iron_sword", 250);
	/**
	 * Shield-typed and registered under the shield id, so the shield search can tell it from SWORD
	 * in the off hand.
	 */
	private static final class_1819 SHIELD = class_7923.field_41178.register("minecraft:shield", new class_1819(336));

	private class_310 client;
	private class_1657 me;

	@BeforeEach
	void start() throws Exception {
		// Removed first so the mod loads its defaults: hudX 8, hudY 8, spacing 26, gap 22 and
		// chest-to-legs 6.
		Files.deleteIfExists(CONFIG);
		// startClient empties the event lists and key bindings, so each test sees only the one
		// listener and binding the mod adds.
		client = ModLoader.startClient();
		me = new class_1657(UUID.randomUUID(), "Me", 20f);
		client.field_1724 = me;
		client.field_1687 = new class_310.World();
		client.field_1687.players.add(me);
	}

	private static Item item(String id, int maxDamage) {
		return class_7923.field_41178.register(id, new Item(maxDamage));
	}

	private List<Drawn> hud() {
		return client.frame().drawn;
	}

	private Drawn row(String prefix) {
		return hud().stream().filter(d -> d.text().startsWith(prefix)).findFirst().orElse(null);
	}

	@Test
	void startLoadsConfigAndRegistersKeyAndCallbacks() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "{\"hudX\": 40}");
		// Starts again because the client from start() loaded the defaults before this file
		// existed.
		client = ModLoader.startClient();
		client.field_1724 = me;
		assertEquals(1, HudRenderCallback.EVENT.listeners.size());
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
		assertEquals(1, class_304.BINDINGS.size());
		assertEquals("key.grimarmorhud.open_menu", class_304.BINDINGS.get(0).translationKey);
		assertEquals(61, class_304.BINDINGS.get(0).code);
		// Text x is hudX plus the 22 px gap: 40 + 22 = 62, and 8 + 22 = 30 by default.
		assertEquals(62, row("Helmet").x());
	}

	@Test
	void armorRowsStackWithTheChestToLegsGap() {
		// Max 363 with damage 123 leaves 240, which is 240/363 = 66% and orange.
		me.armor.put(class_1304.field_6169, new class_1799(item("minecraft:diamond_helmet", 363), 123));
		me.armor.put(class_1304.field_6174, new class_1799(class_1802.field_22028, 92));
		// With max damage 0 the pumpkin cannot be damaged, so Legs reads "--" like an empty slot
		// and gets no icon (index 4 is already text).
		me.armor.put(class_1304.field_6172, new class_1799(item("minecraft:carved_pumpkin", 0)));
		me.mainHand = new class_1799(SWORD, 50);
		List<Drawn> drawn = hud();
		assertEquals(new Drawn("item", "minecraft:diamond_helmet", 8, 7, 0, 0, 0), drawn.get(0));
		assertEquals(new Drawn("text", "Helmet: 240 (66%)", 30, 9, 0, 0, 0xFFFFAA00), drawn.get(1));
		// Rows step 26 px from y 9, with 6 px extra before Legs: 9, 35, 35 + 26 + 6 = 67, 93, and
		// the sword at 119.
		assertEquals(new Drawn("text", "Chest: 500 (84%)", 30, 35, 0, 0, 0xFF80FF80), drawn.get(3));
		assertEquals(new Drawn("text", "Legs: -- (0%)", 30, 67, 0, 0, 0xFFB0B0B0), drawn.get(4));
		assertEquals(new Drawn("text", "Boots: -- (0%)", 30, 93, 0, 0, 0xFFB0B0B0), drawn.get(5));
		assertEquals(new Drawn("text", "Sword: 200 (80%)", 30, 119, 0, 0, 0xFF008000), drawn.get(7));

		client.field_1690.field_1842 = true;
		assertTrue(hud().isEmpty());
		client.field_1690.field_1842 = false;
		client.field_1724 = null;
		assertTrue(hud().isEmpty());
	}

	@Test
	void colourStagesFollowTheNetheriteBaseline() {
		// Each pair is remaining points and the expected colour, set as damage 592 minus
		// remaining: 500 left (84%) is light green, 470 (79%) dark green, 37 purple, and 36 dark
		// purple.
		int[][] stages = {{500, 0xFF80FF80}, {470, 0xFF008000}, {300, 0xFFFFAA00}, {120, 0xFFFF4040}, {37, 0xFFB000FF}, {36, 0xFF550055}};
		for (int[] stage : stages) {
			me.armor.put(class_1304.field_6174, new class_1799(class_1802.field_22028, 592 - stage[0]));
			assertEquals(stage[1], row("Chest").color(), "remaining " + stage[0]);
		}
	}

	@Test
	void heldItemIsLabelledFromItsRegistryPath() {
		// The label comes from the id's path: netherite_axe gives Axe, and a path of none of these
		// kinds, like fishing_rod, gives Item.
		String[][] cases = {{"minecraft:mace", "Mace"}, {"minecraft:netherite_axe", "Axe"}, {"minecraft:stone_sword", "Sword"},
			{"minecraft:diamond_pickaxe", "Pickaxe"}, {"minecraft:iron_shovel", "Shovel"}, {"minecraft:golden_hoe", "Hoe"},
			{"minecraft:fishing_rod", "Item"}};
		for (String[] c : cases) {
			me.mainHand = new class_1799(item(c[0], 100), 10);
			assertEquals(c[1] + ": 90 (90%)", row(c[1]).text());
		}
		// Never registered, so there is no id and the row falls back to Item at 100 (100%).
		me.mainHand = new class_1799(new Item(100));
		assertNotNull(row("Item: 100 (100%)"));
		// With max damage 0 the held item gets no row at all.
		me.mainHand = new class_1799(item("minecraft:stick", 0));
		assertNull(row("Item"));
	}

	@Test
	void shieldRowPrefersTheOffHandThenTheFirstInInventory() {
		assertNull(row("Shield"));
		me.inventory.stacks[3] = new class_1799(SHIELD, 36);
		me.inventory.stacks[9] = new class_1799(SHIELD, 136);
		// A sword in the off hand is skipped, and inventory slot 3 wins over slot 9: 336 - 36 =
		// 300, which is 89%.
		me.offHand = new class_1799(SWORD, 5);
		assertEquals("Shield: 300 (89%)", row("Shield").text());
		me.offHand = new class_1799(SHIELD, 236);
		// An off-hand shield takes priority: 336 - 236 = 100, which is 29% and red, one spacing
		// below Boots at 93.
		assertEquals(new Drawn("text", "Shield: 100 (29%)", 30, 119, 0, 0, 0xFFFF4040), row("Shield"));
	}

	@Test
	void otherPlayersAreLabelledThrottledAndOnlyOnChange() throws Exception {
		// Health 19.6 shows as HP 20, and with no network handler the ping reads 0ms; the own
		// player gets no label.
		class_1657 bob = new class_1657(UUID.randomUUID(), "Bob", 19.6f);
		client.field_1687.players.add(bob);
		client.tick();
		assertEquals("Bob | HP 20 | 0ms", bob.customName.getString());
		assertTrue(bob.customNameVisible);
		assertNull(me.customName);

		client.network = new class_310.NetworkHandler();
		client.network.players.put(bob.uuid, new class_640(35));
		bob.health = 7f;
		client.tick();
		assertEquals("Bob | HP 20 | 0ms", bob.customName.getString());
		Thread.sleep(510);
		client.tick();
		// The tick right after the change kept the old label, and only this tick 510 ms later
		// shows HP 7 and the 35 ms from the list entry.
		assertEquals("Bob | HP 7 | 35ms", bob.customName.getString());

		// The next due tick computes the same text it last wrote for Bob, so it writes nothing and
		// the outside name stays.
		bob.method_5665(class_2561.method_43470("renamed"));
		Thread.sleep(510);
		client.tick();
		assertEquals("renamed", bob.customName.getString());

		client.field_1687.players.remove(bob);
		client.tick();
		// A new object with Bob's id gets its label on the next tick, even though the text matches
		// what Bob last got.
		class_1657 returned = new class_1657(bob.uuid, "Bob", 7f);
		client.field_1687.players.add(returned);
		client.tick();
		assertEquals("Bob | HP 7 | 35ms", returned.customName.getString());
	}

	@Test
	void openMenuKeyOpensTheEditorOnTheNextTick() {
		// The press is only counted here, and the screen opens when the tick listener consumes it.
		client.pressKey(61);
		assertNull(client.screen);
		client.tick();
		assertInstanceOf(HudEditScreen.class, client.screen);
		client.screen.click("Done");
		client.tick();
		assertNull(client.screen);
	}

	@Test
	void editorButtonsChangeSaveAndShowAtOnce() {
		client.pressKey(61);
		client.tick();
		// Fields are hudX,hudY,scale,spacing,gap,chest-to-legs,showSword,showShield. Moves step 5
		// px, scale 0.1 and the rest 1. A toggle's label flips after each click, and Reset also
		// restores showShield.
		String[][] presses = {{"Left", "3,8,1.0,26,22,6,true,true"}, {"Right", "8,8,1.0,26,22,6,true,true"},
			{"Up", "8,3,1.0,26,22,6,true,true"}, {"Down", "8,8,1.0,26,22,6,true,true"},
			{"Scale +", "8,8,1.1,26,22,6,true,true"}, {"Scale -", "8,8,1.0,26,22,6,true,true"},
			{"Spacing -", "8,8,1.0,25,22,6,true,true"}, {"Spacing +", "8,8,1.0,26,22,6,true,true"},
			{"Gap +", "8,8,1.0,26,23,6,true,true"}, {"Gap -", "8,8,1.0,26,22,6,true,true"},
			{"C->L +", "8,8,1.0,26,22,7,true,true"}, {"C->L -", "8,8,1.0,26,22,6,true,true"},
			{"Weapon: ON", "8,8,1.0,26,22,6,false,true"}, {"Weapon: OFF", "8,8,1.0,26,22,6,true,true"},
			{"Shield: ON", "8,8,1.0,26,22,6,true,false"}, {"Reset", "8,8,1.0,26,22,6,true,true"}};
		for (String[] press : presses) {
			client.screen.click(press[0]);
			GrimArmorHudConfig saved = GrimArmorHudConfig.load();
			assertEquals(press[1], String.format("%d,%d,%.1f,%d,%d,%d,%b,%b", saved.hudX, saved.hudY, saved.scale,
				saved.lineSpacingPx, saved.iconTextGapPx, saved.chestToLegsExtraPx, saved.showSword, saved.showShield), press[0]);
		}

		// Twelve steps take spacing from 26 to its floor of 14, and 34 steps take chest-to-legs
		// from 6 to 40.
		for (int i = 0; i < 12; i++) client.screen.click("Spacing -");
		for (int i = 0; i < 34; i++) client.screen.click("C->L +");
		client.screen.click("Right");
		me.armor.put(class_1304.field_6166, new class_1799(class_1802.field_22028));
		List<Drawn> drawn = hud();
		// Text x is 13 + 22 = 35 and Boots y is 9 + 14 + (14 + 40) + 14 = 91. The HUD draws the
		// worn boots, and the open editor draws its own row in the same place.
		assertTrue(drawn.contains(new Drawn("text", "Boots: 592 (100%)", 35, 91, 0, 0, 0xFF80FF80)));
		assertTrue(drawn.contains(new Drawn("text", "Boots: -- (0%)", 35, 91, 0, 0, 0xFFB0B0B0)));
		assertTrue(drawn.contains(new Drawn("fill", "", 11, 6, 185, 144, 0x66FFFFFF)));
		assertTrue(drawn.contains(new Drawn("text", "Shield: -- (0%)", 35, 119, 0, 0, 0xFFB0B0B0)));
		assertTrue(drawn.contains(new Drawn("centered", "X: 13  Y: 8  Spacing: 14  Gap: 22  C->L: 40", 320, 56, 0, 0, 0xFFAAAAAA)));

		client.screen.click("Done");
		assertNull(client.screen);
	}

	@Test
	void configDefaultsClampingAndPrettyJson() throws Exception {
		assertEquals(26, GrimArmorHudConfig.load().lineSpacingPx);
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "not json {");
		assertEquals(8, GrimArmorHudConfig.load().hudX);

		Files.writeString(CONFIG, "{\"hudX\": -4, \"scale\": 9, \"lineSpacingPx\": 2, \"iconTextGapPx\": 99, \"chestToLegsExtraPx\": -1, \"showShield\": false}");
		GrimArmorHudConfig loaded = GrimArmorHudConfig.load();
		// Out-of-range values are clamped (-4 to 0, 9 to 2.5, 2 to 14, 99 to 40, -1 to 0), and
		// missing keys keep their defaults.
		assertEquals("0,8,2.5,14,40,0,true,false", loaded.hudX + "," + loaded.hudY + "," + loaded.scale + "," + loaded.lineSpacingPx
			+ "," + loaded.iconTextGapPx + "," + loaded.chestToLegsExtraPx + "," + loaded.showSword + "," + loaded.showShield);
		loaded.save();
		assertTrue(Files.readString(CONFIG).startsWith("{\n  \"hudX\": 0,\n  \"hudY\": 8,"));
	}
}
