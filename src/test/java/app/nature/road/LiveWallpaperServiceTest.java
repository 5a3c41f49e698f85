/*
 * Drives LiveWallpaperService's engine through a WallpaperHost that draws into a bitmap, and
 * advances the main looper to run frames. The tests cover leaf motion under AppConfig.state,
 * restarting leaves that leave the screen, building a scene on a smaller surface, frames stopping
 * when hidden or destroyed, fling limits on the background offset, and touch recording. Each test
 * builds a fresh host with state 0. AppConfig and InputState stay static and carry over between
 * tests.
 */
package app.nature.road;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.config.InputState;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	private WallpaperHost host;

	@Before
	public void start() {
		// Reset here because state is static and some tests set it to 1.
		AppConfig.state = 0;
		host = new WallpaperHost();
	}

	@Test
	public void drawsTintedLeavesThatMoveOnlyWhileStateIsZero() {
		float[] before = positions();
		host.frames(2);
		assertFalse(Arrays.equals(before, positions()));
		assertTrue(greenPixels() > 0);
		
		AppConfig.state = 1;
		before = positions();
		host.frames(2);
		// A delta of 0 requires exactly equal positions, so no leaf may move at all.
		assertArrayEquals(before, positions(), 0);
		// With state 1 the frame shows no green pixels, so no leaf is drawn either.
		assertEquals(0, greenPixels());
	}

	@Test
	public void leavesThatLeaveTheScreenStartAgain() {
		host.frames(60);
		for (Leaf leaf : AppConfig.currentScene.leaves) {
			// The bounds match the host's 1080×1920 surface. Any leaf that crossed an edge during
			// the 60 seconds must have been placed again by Scene.draw.
			assertTrue(leaf.getX() >= 0 && leaf.getX() <= 1080 && leaf.getY() >= 0 && leaf.getY() <= 1920);
		}
	}

	@Test
	public void aNarrowScreenGetsLeavesToo() {
		// Replaces the scene with one sized for 240×320, while the host bitmap stays 1080×1920.
		host.engine.onSurfaceChanged(host, PixelFormat.RGBA_8888, 240, 320);
		host.frames(1);
		assertEquals(20, AppConfig.currentScene.leaves.size());
	}

	@Test
	public void framesStopWhenHiddenOrGone() {
		host.engine.onVisibilityChanged(false);
		assertStill();
		host.engine.onVisibilityChanged(true);
		host.engine.onSurfaceDestroyed(host);
		assertStill();
		host.engine.onVisibilityChanged(true);
		host.engine.onDestroy();
		assertStill();
	}

	@Test
	public void flingsScrollTheBackgroundWithinItsBounds() {
		AppConfig.state = 1;
		int sun = AppConfig.background.getPixel(24, 28);
		for (int i = 0; i < 10; i++) {
			host.fling(800, 400);
		}
		// Ten leftward flings pin the offset at its lower bound of -320. A background pixel
		// expected at screen x 351 with offset 0 then appears at 351 - 320 = 31.
		assertEquals(-320, AppConfig.swipeController.offset);
		host.frames(1);
		assertEquals(sun, host.screen.getPixel(351 - 320, 420));
		
		for (int i = 0; i < 10; i++) {
			host.fling(400, 800);
		}
		// Flings the other way stop at 0, the upper bound, which puts that pixel back at x 351.
		assertEquals(0, AppConfig.swipeController.offset);
		host.frames(1);
		assertEquals(sun, host.screen.getPixel(351, 420));
	}

	@Test
	public void touchIsRecordedUntilUp() {
		long time = System.currentTimeMillis();
		host.engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertTrue(InputState.isTouchDown());
		assertEquals(300, InputState.getTouchX());
		// The engine itself writes only the down flag and passes the event on to the swipe
		// controller's detector. It does not write the position or time checked here.
		assertEquals(400, InputState.getTouchY());
		assertTrue(InputState.getTouchTime() >= time && InputState.getTouchTime() <= System.currentTimeMillis());
		
		host.engine.onTouchEvent(touch(MotionEvent.ACTION_UP));
		assertFalse(InputState.isTouchDown());
	}

	@Test
	public void packageCheckStaysInForce() {
		// Asserts that the controller the engine built reports isMismatch as true.
		assertTrue(AppConfig.swipeController.isMismatch());
	}

	private MotionEvent touch(int action) {
		// Down time 0 and position (300, 400), which touchIsRecordedUntilUp expects InputState to
		// hold.
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 300, 400, 0);
	}

	private void assertStill() {
		float[] before = positions();
		host.frames(2);
		assertArrayEquals(before, positions(), 0);
	}

	private float[] positions() {
		// Two floats per leaf, x and then y, for the 20 leaves Scene creates.
		float[] positions = new float[40];
		for (int i = 0; i < 20; i++) {
			positions[2 * i] = AppConfig.currentScene.leaves.get(i).getX();
			positions[2 * i + 1] = AppConfig.currentScene.leaves.get(i).getY();
		}
		return positions;
	}

	// Over the blue and yellow background, green leads only where one of Leaf's greens is drawn.
	private int greenPixels() {
		int count = 0;
		// Samples every second pixel in each direction, a quarter of the screen.
		for (int y = 0; y < 1920; y += 2) {
			for (int x = 0; x < 1080; x += 2) {
				int pixel = host.screen.getPixel(x, y);
				if (Color.green(pixel) > Color.red(pixel) && Color.green(pixel) > Color.blue(pixel)) {
					count++;
				}
			}
		}
		return count;
	}
}
