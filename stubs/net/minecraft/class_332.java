package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft, not the real game: no renderer, it records each drawing call with its
 * position and ARGB colour so that a run can print it and a test can read it.
 */
public final class class_332 {
	/**
	 * One drawing call; x2 and y2 are set for a fill only.
	 */
	public record Drawn(String kind, String text, int x, int y, int x2, int y2, int color) {
		@Override
		public String toString() {
			String to = kind.equals("fill") ? " to " + x2 + "," + y2 : "";
			return String.format("%-8s %-34s at %d,%d%s #%08X", kind, text, x, y, to, color);
		}
	}

	public final List<Drawn> drawn = new ArrayList<>();

	public void method_51427(class_1799 stack, int x, int y) {
		drawn.add(new Drawn("item", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())), x, y, 0, 0, 0));
	}

	public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add(new Drawn("text", text, x, y, 0, 0, color));
		// A fixed 6 px per character stands in for the font's measured width.
		return x + 6 * text.length();
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		drawn.add(new Drawn("centered", text, centerX, y, 0, 0, color));
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		drawn.add(new Drawn("fill", "", x1, y1, x2, y2, color));
	}
}
