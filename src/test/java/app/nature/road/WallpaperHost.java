/*
 * Serves as the engine's SurfaceHolder. Every lockCanvas returns a new Canvas on the same screen
 * bitmap, so each frame paints over the last, and posting does nothing. The constructor calls
 * create, surface change and visibility in order, which starts the frame loop. frames advances the
 * main looper's clock so that posted frames run, and fling sends a three-event swipe at y 1000.
 */
package app.nature.road;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts LiveWallpaperService's engine as Android's wallpaper host would, on a visible 1080×1920
 * surface whose canvas draws into a bitmap, the device's screen.
 */
class WallpaperHost extends ShadowSurfaceView.FakeSurfaceHolder {

	final Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
	/**
	 * setupService yields a created LiveWallpaperService, whose onCreateEngine returns a
	 * LeafEngine.
	 */
	final WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();

	WallpaperHost() {
		engine.onCreate(this);
		// Must follow onCreate, which stores this holder and loads the background that the Scene
		// draws.
		engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
	}

	@Override
	public Canvas lockCanvas() {
		return new Canvas(screen);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
	}

	void frames(int seconds) {
		// Runs every frame posted within that span. Frames come AppConfig.delay ms apart, so that
		// is about seconds × 1000 / delay frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	void fling(float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 1000, 0));
		// The midpoint MOVE 10 ms after DOWN gives the detector motion to measure. For example,
		// fling(800, 400) travels 400 px to the left over 20 ms.
		engine.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 1000, 0));
		engine.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 1000, 0));
	}
}
