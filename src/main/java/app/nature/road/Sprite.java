/*
 * Base for drawable objects with a size and a float position, plus shared random helpers.
 * randomBetween rounds a uniform double from min to max, so both end values can occur, each half
 * as often as the values between them.
 */
package app.nature.road;

import android.graphics.Canvas;

import java.util.Random;

public abstract class Sprite {
	private final static Random random = new Random();
	int width;
	int height;
	float x;
	float y;
	boolean visible = true;

	public abstract void draw(Canvas canvas);

	public final float getX() {
		return x;
	}

	public final float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static int randomInt(int max) {
		int ret = random.nextInt();
		ret = ret < 0 ? -ret : ret;
		return ret % max;
	}

	public static int randomBetween(int min, int max) {
		return (int)Math.round(Math.random() * (max - min) + min);
	}
}
