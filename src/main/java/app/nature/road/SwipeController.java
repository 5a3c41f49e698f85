/*
 * Turns horizontal flings into steps of a bounded offset, and records the touch-down position and
 * time in InputState for sprites to read. A rightward fling raises offset by 40, up to 0. A
 * leftward fling calls snap, which lowers it by 40 while the result stays within the allowed
 * width. The constructor also sets a flag when the running package name differs from the decoded
 * value held in AppConfig.
 */
package app.nature.road;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.config.AppConfig;
import app.config.InputState;
import cmm.util.Base64Decoder;

public final class SwipeController {
	
	public int offset = -100;
	final int leftDirection = 0;
	final int rightDirection = 1;
	double snapOffset;
	
	GestureDetector detector;
	
	private boolean mismatch = false;
	
	public SwipeController(int screenWidth, Context context) {
		// The offset starts at 0, the top of its range, replacing the -100 initializer.
		offset = 0;
		
		detector = new GestureDetector(context, gestureListener);
     	
		// Flag a running package that differs from the expected one
		String decoded = new String(Base64Decoder.decode(AppConfig.encodedPackage.getBytes(), 0, AppConfig.encodedPackage.length(), 0));
		
		if (!context.getPackageName().equals(decoded))
		{
			mismatch = true;
		}
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * GestureDetector above is built.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the horizontal sign matters. A zero difference, or a fling without its start
            // event, changes nothing.
            float difference = e1 == null ? 0 : e2.getX() - e1.getX();
            
        	if (difference > 0) {
        		scrollTo(leftDirection);
        	} else if (difference < 0) {
        		scrollTo(rightDirection);
        	}
        	return true;
        }
        
      @Override
        public boolean onDown(MotionEvent e) {
        	// Only onDown updates InputState, so Leaf.draw's 300 ms window is measured from when
        	// the finger first touches.
        	InputState.setTouchX((int)e.getX());
        	InputState.setTouchY((int)e.getY());
        	
        	InputState.setTouchTime(System.currentTimeMillis());
        	
            return true;
        }
    };

	public final void scrollTo(int direction) {
		switch (direction) {
		case leftDirection:
			if ((offset + 40) <= 0) {
				offset += 40;
			}
			break;
		case rightDirection:
			snap();
			break;
		}
	}
	
   
	public final void snap() {
		snapOffset = Math.floor(AppConfig.screenWidth * AppConfig.speedMultiplier);
		
		// The check tests the value offset would become. At 1080 × 0.3 = 324, offset can step down
		// to -320 but not to -360.
		if (Math.abs(offset - 40) <= Math.abs(AppConfig.screenWidth * (AppConfig.speedMultiplier - 1.0f))) {
			offset -= 40;
		}
	}

	public boolean isMismatch() {
		return mismatch;
	}
}
