package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.loader.ModLoader;
import net.minecraft.Item;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_7923;

/**
 * Stand-in for the game's part, not the real game: loads the mod through its fabric.mod.json, sets
 * up a world with two players, and prints what the HUD, a player label and the editor show.
 */
public final class GameExample {
	public static void main(String[] args) throws Exception {
		class_310 client = ModLoader.startClient();

		class_1657 steve = new class_1657(UUID.randomUUID(), "Steve", 20f);
		steve.armor.put(class_1304.field_6169, new class_1799(item("minecraft:diamond_helmet", 363), 123));
		steve.armor.put(class_1304.field_6174, new class_1799(class_1802.field_22028, 400));
		steve.armor.put(class_1304.field_6172, new class_1799(item("minecraft:iron_leggings", 225), 210));
		steve.mainHand = new class_1799(item("minecraft:diamond_sword", 1561), 300);
		steve.inventory.stacks[7] = new class_1799(class_7923.field_41178.register("minecraft:shield", new class_1819(336)), 100);
		class_1657 alex = new class_1657(UUID.randomUUID(), "Alex", 17.6f);

		client.field_1724 = steve;
		client.field_1687 = new class_310.World();
		client.field_1687.players.add(steve);
		client.field_1687.players.add(alex);
		client.network = new class_310.NetworkHandler();
		client.network.players.put(alex.uuid, new class_640(42));

		client.tick();
		print("HUD", client.frame());
		System.out.println("Alex's label: " + alex.customName.getString() + "\n");

		client.pressKey(61);
		client.tick();
		System.out.println("Screen: " + client.screen.title.getString());
		print("Editor", client.frame());

		for (String label : new String[] {"Right", "Down", "Scale +", "C->L +", "Shield: ON", "Done"}) {
			System.out.println("click " + label);
			client.screen.click(label);
		}
		print("\nHUD after the editor", client.frame());
		System.out.println(Files.readString(Path.of("config", "grim-armor-hud.json")));
	}

	private static Item item(String id, int maxDamage) {
		return class_7923.field_41178.register(id, new Item(maxDamage));
	}

	private static void print(String heading, class_332 graphics) {
		System.out.println(heading + ":");
		graphics.drawn.forEach(System.out::println);
	}
}
