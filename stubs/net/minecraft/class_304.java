package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft, not the real game: a key binding that counts the presses of its key.
 */
public class class_304 {
	/**
	 * The bindings registered through KeyBindingHelper.
	 */
	public static final List<class_304> BINDINGS = new ArrayList<>();

	public final String translationKey;
	public final int code;
	int presses;

	/**
	 * Type and category are ignored here, unlike in the game's binding.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
	}

	/**
	 * True once for each counted press.
	 */
	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public enum class_11900 {
		field_62556
	}
}
