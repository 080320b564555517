package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft, not the real game: literal text with a format and appended parts.
 */
public class class_2561 {
	private final String text;
	private class_124 format;
	private final List<class_2561> siblings = new ArrayList<>();

	private class_2561(String text) {
		this.text = text;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public class_2561 method_27692(class_124 format) {
		this.format = format;
		return this;
	}

	public class_2561 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * The plain text of this part and its appended parts, without formats.
	 */
	public String getString() {
		StringBuilder out = new StringBuilder(text);
		for (class_2561 sibling : siblings) out.append(sibling.getString());
		return out.toString();
	}
}
