/*
 * Holds the latest touch in static fields, so any class can read the down flag, position, time and
 * scroll direction without a reference to the engine. Values outlive engines and tests until
 * something overwrites them.
 */
package app.config;

/**
 * Static touch state, set by the wallpaper engine and SwipeController and read by Leaf.
 */
public final class InputState {

	/**
	 * Starts false, so nothing counts as pressed before the first event arrives.
	 */
	private static boolean touchDown = false;
	/**
	 * Tests compare this with System.currentTimeMillis, so it holds wall-clock milliseconds.
	 */
	private static long touchTime;
	private static int touchX;
	private static int touchY;
	private static int scrollDirection;

	public static boolean isTouchDown() {
		return touchDown;
	}

	public static void setTouchDown(boolean touchDown) {
		InputState.touchDown = touchDown;
	}

	public static long getTouchTime() {
		return touchTime;
	}

	public static void setTouchTime(long touchTime) {
		InputState.touchTime = touchTime;
	}

	public static int getTouchX() {
		return touchX;
	}

	public static void setTouchX(int touchX) {
		InputState.touchX = touchX;
	}

	public static int getTouchY() {
		return touchY;
	}

	public static void setTouchY(int touchY) {
		InputState.touchY = touchY;
	}

	public static int getScrollDirection() {
		return scrollDirection;
	}
}
