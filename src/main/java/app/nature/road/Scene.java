package app.nature.road;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper's picture: the background at the swipe offset, with leaves drifting over it.
 */
public final class Scene {

	List<Leaf> leaves = new ArrayList<Leaf>();

	public Scene(Bitmap leafBitmap) {
		// Twenty leaves, each placed using AppConfig.screenWidth and screenHeight, which must
		// already be set.
		for (int i = 0; i < 20; i++) {
			Leaf leaf = new Leaf(leafBitmap);
			leaf.initForScreen(AppConfig.screenWidth, AppConfig.screenHeight);
			leaves.add(leaf);
		}
	}

	public void draw(Canvas canvas) {
		// As wide as SwipeController.snap lets the offset scroll.
		int left = AppConfig.swipeController.offset;
		int width = (int)Math.floor(AppConfig.screenWidth * AppConfig.speedMultiplier);
		canvas.drawBitmap(AppConfig.background, null, new Rect(left, 0, left + width, AppConfig.screenHeight), null);
		
		for (Leaf leaf : leaves) {
			leaf.draw(canvas);
			
			// A leaf that has left the screen starts again, so that leaves keep coming.
			if (leaf.getX() < 0 || leaf.getX() > AppConfig.screenWidth || leaf.getY() < 0 || leaf.getY() > AppConfig.screenHeight) {
				leaf.initForScreen(AppConfig.screenWidth, AppConfig.screenHeight);
			}
		}
	}
}
