/*
 * Runs the wallpaper through an engine that owns the frame loop and keeps its shared state in
 * AppConfig's static fields. onCreate loads the background, and onSurfaceChanged stores the size
 * and builds a new SwipeController and Scene before drawing. drawFrame then reposts itself on the
 * handler while the engine is visible. Each touch first sets InputState's down flag and then goes
 * to the swipe controller's gesture detector. Every surface change replaces the scene, the
 * controller and the sizes.
 */
package app.nature.road;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.config.AppConfig;
import app.config.InputState;

/**
 * The live wallpaper. Its engine draws AppConfig.currentScene every AppConfig.delay ms while
 * visible, and hands touches to InputState and the swipe controller.
 */
public class LiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new LeafEngine();
	}

	class LeafEngine extends Engine {

		/**
		 * Tied to the looper of the thread that builds the engine, and every frame runs there.
		 */
		private final Handler handler = new Handler();
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		/**
		 * Gates rescheduling in drawFrame: while false, a drawn frame posts no next one.
		 */
		private boolean visible = false;
		private SurfaceHolder holder;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			holder = surfaceHolder;
			setTouchEventsEnabled(true);
			AppConfig.background = BitmapFactory.decodeResource(getResources(), R.drawable.background);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			AppConfig.screenWidth = width;
			AppConfig.screenHeight = height;
			// Built before the Scene because Scene.draw reads the controller's offset. This
			// replaces any earlier controller along with its offset.
			AppConfig.swipeController = new SwipeController(width, LiveWallpaperService.this);
			// Comes after the size is stored, because each Leaf is placed from
			// AppConfig.screenWidth and screenHeight.
			AppConfig.currentScene = new Scene(BitmapFactory.decodeResource(getResources(), R.drawable.leaf));
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(frame);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Stops the loop by the same path as hiding, since no surface is left to draw on.
			onVisibilityChanged(false);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			onVisibilityChanged(false);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			// MOVE also counts as down, so a drag keeps the flag set. Other actions, such as
			// pointer changes, leave the flag as it was.
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				InputState.setTouchDown(true);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				InputState.setTouchDown(false);
			}
			AppConfig.swipeController.detector.onTouchEvent(event);
		}

		void drawFrame() {
			// lockCanvas can return null when the surface isn't ready. The frame is then skipped,
			// but the loop still reschedules.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				AppConfig.currentScene.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			// Cleared first so at most one frame is ever pending, even when a surface or
			// visibility change also calls drawFrame.
			handler.removeCallbacks(frame);
			if (visible) {
				handler.postDelayed(frame, AppConfig.delay);
			}
		}
	}
}
