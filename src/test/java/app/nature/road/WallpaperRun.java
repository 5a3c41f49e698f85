package app.nature.road;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;

/**
 * Starts the live wallpaper with Robolectric as its host, in place of Android's wallpaper picker:
 * mvn -B test -Dtest=WallpaperRun. It asserts nothing and is no test, and the default test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRun {

	@Test
	public void run() throws Exception {
		WallpaperHost host = new WallpaperHost();
		// Lets the leaves drift for three seconds before the fling.
		host.frames(3);
		host.fling(800, 400);
		host.frames(1);
		System.out.println("Swipe offset after a fling to the left: " + AppConfig.swipeController.offset);
		
		// The path is relative to the working directory, the project root under mvn. PNG is
		// lossless, so the quality of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote what the wallpaper draws to target/wallpaper.png");
	}
}
