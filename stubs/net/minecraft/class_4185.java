package net.minecraft;

/**
 * Stand-in for Minecraft, not the real game: a button with a label, a position and size, and the
 * action a click runs.
 */
public final class class_4185 {
	private class_2561 message;
	private final PressAction action;
	public final int x, y, width, height;

	private class_4185(class_2561 message, PressAction action, int x, int y, int width, int height) {
		this.message = message;
		this.action = action;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static Builder method_46430(class_2561 message, PressAction action) {
		return new Builder(message, action);
	}

	public class_2561 message() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void click() {
		action.onPress(this);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}

	public static final class Builder {
		private final class_2561 message;
		private final PressAction action;
		/**
		 * Position and size stay 0 unless method_46434 is called, while Minecraft's builder starts
		 * at 150 by 20.
		 */
		private int x, y, width, height;

		private Builder(class_2561 message, PressAction action) {
			this.message = message;
			this.action = action;
		}

		public Builder method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(message, action, x, y, width, height);
		}
	}
}
