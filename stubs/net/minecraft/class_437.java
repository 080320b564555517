package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft, not the real game: a screen that keeps the buttons its init adds and
 * draws their labels.
 */
public class class_437 {
	public final class_2561 title;
	public final List<class_4185> buttons = new ArrayList<>();
	protected class_310 field_22787;
	protected class_327 field_22793;
	protected int field_22789;
	protected int field_22790;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	/**
	 * Called by the client when it opens the screen, after setting its size, client and text
	 * renderer.
	 */
	protected void method_25426() {
	}

	protected <T extends class_4185> T method_37063(T button) {
		buttons.add(button);
		return button;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		for (class_4185 button : buttons) {
			// Draws only each button's label, with no button or screen background.
			graphics.method_25300(field_22793, button.message().getString(), button.x + button.width / 2, button.y + (button.height - 8) / 2, 0xFFFFFFFF);
		}
	}

	/**
	 * Clicks the button whose label reads exactly so.
	 */
	public void click(String label) {
		buttons.stream().filter(b -> b.message().getString().equals(label)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("no button " + label)).click();
	}
}
