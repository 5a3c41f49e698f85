/*
 * Animates a single falling leaf. The constructor builds a randomly scaled and tinted copy of the
 * source bitmap and randomizes the leaf's step sizes. initForScreen picks a start position and
 * velocity from the scroll direction held in InputState. Each draw call then moves the leaf,
 * speeds it up, swings its scale and alpha between bounds, notes a recent nearby touch, and paints
 * it. None of this happens unless AppConfig.state is 0.
 */
package app.nature.road;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.config.AppConfig;
import app.config.InputState;

public final class Leaf extends Sprite {

	Bitmap source;
	Bitmap bitmap;
	Matrix matrix;
	int angle = 1;
	int rotation = 360;
	boolean clockwise = true;
	int rotationSpeed = 1;
	private int offset;
	Paint paint = new Paint();
	
	float alpha = 0f;
	boolean scalingUp = true;
	private float scale = 2f;
	boolean alphaUp = true;
	private boolean started = false;
	private boolean dragged = false;
	
	float velocityX = 1f;
	float velocityY = 3f;
	
	float fadeStep = 1;
	private float scaleStep = .01f;

	private float tiltStep = .05f;

	private Long touchTime;

	private int touchX = 0;

	private int touchY = 0;

	private int flickLimit = 200;

	public Leaf(Bitmap source) {
		this.source = source;
		this.width = source.getWidth();
		this.height = source.getHeight();
		
		matrix = new Matrix();
		
		// randomInt(10) yields 0 to 9, so scaleStep is between 0.01 and 0.10.
		scaleStep = (float)((randomInt(10) + 1) * .01);
		
		clockwise = randomInt(2) != 0;
		
		int direction = randomInt(3);
		
		// randomInt(20) + 10 gives 10 to 29, so fadeStep is between 30 and 87.
		fadeStep = (randomInt(20) + 10) * 3;
		
		// Between 0.001 and 0.010, in steps of 0.001.
		tiltStep = (float)((randomInt(10) + 1) * .001);
		
		// 0.2 to 0.5.
		scale = (float)(randomBetween(2, 5) * 0.1);
		
		// Between 2 and 10 degrees per frame.
		rotationSpeed = randomInt(9) + 2;
		
		
		matrix.postScale(scale, scale);
		alpha = 255;
		
		if (this.source.getWidth() > 0 && this.source.getHeight() > 0)
		{
			this.bitmap = Bitmap.createBitmap(this.source, 0, 0, this.source.getWidth(), this.source.getHeight(), matrix, true);
		}
		
		int [] colors = new int[] {
				Color.rgb(20, 55, 6),
				Color.rgb(84, 151, 27),
				Color.rgb(194, 248, 137),
				}; 
		
		// Tint the scaled leaf with one of the colors, keeping its alpha mask
		Bitmap original = this.bitmap;
		int color = colors[randomInt(colors.length)];
		Bitmap tinted = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tinted);
		Paint tintPaint = new Paint();
		tintPaint.setColor(color);
		// extractAlpha gives a mask of the leaf's opacity, so drawing it with tintPaint fills
		// every opaque pixel with the single chosen color.
		canvas.drawBitmap(original.extractAlpha(), 0f, 0f, tintPaint);
		this.bitmap = tinted;
	}

	@Override
	public void draw(Canvas canvas) {
		if (canvas.getMatrix() != null) {
			matrix = canvas.getMatrix();
		}
		
		if (AppConfig.state == 0)
		{
			// Starting from identity each frame means the translate and scale below are not
			// stacked on top of earlier frames.
			matrix.reset();
			
			if (InputState.isTouchDown()) {
				
				long duration = (System.currentTimeMillis() - InputState.getTouchTime());
				
				// A touch counts only within 300 ms of touch-down, and only once per leaf, because
				// dragged is never reset. It must land within flickLimit + 20 = 220 pixels of the
				// leaf, but not exactly on it.
				if (!dragged && duration <= 300)
				{
					float diffX = (InputState.getTouchX() - x);
					float diffY = (InputState.getTouchY() - y);
					
					if (Math.sqrt((diffX * diffX) + (diffY * diffY)) <= flickLimit + 20 && Math.sqrt((diffX * diffX) + (diffY * diffY)) > 0)
					{
						dragged = true;
						touchTime = InputState.getTouchTime();
						touchX = InputState.getTouchX();
						touchY = InputState.getTouchY();
					}
				}
			}
			
			// Subtracting velocityY moves the leaf up the screen. Both velocities grow every
			// frame, by 0.1 and 0.03.
			x += velocityX;
			y -= velocityY;
			
			velocityX +=   0.1;
			velocityY +=  0.03f;
			
			
			// The bounds are checked before stepping, so scale can pass 0.8 or 0.15 by up to one
			// scaleStep before it turns around.
			if (scale >= .8) {
				scalingUp = false;
			} else if (scale <= .15) {
				scalingUp = true;
			}
			
			if (scalingUp)
			{
				scale += scaleStep;
			}
			else
			{
				scale -= scaleStep;
			}
			
			// Alpha starts at 255 and turns at each end. With fadeStep 30 it runs 255, 225 and so
			// on down to 15, is clamped to 0, then climbs again.
			if (alpha >= 255) {
				alphaUp = false;
			} else if (alpha <= 0) {
				alphaUp = true;
			}
			
			if (alphaUp)
			{
				this.alpha += fadeStep;
				
				if (this.alpha >= 255)
				{
					this.alpha = 255;
				}
			}
			else
			{
				this.alpha -= fadeStep;
				
				if (this.alpha <= 0)
				{
					this.alpha = 0f;
				}
			}
			
			// angle cycles through 0 to 359. Counter-clockwise leaves get its mirror, 360 - angle.
			angle = (angle + rotationSpeed) % 360;
			
			
			if (clockwise) {
				rotation = angle;
			} else {
				rotation = 360 - angle;
			}
			
			if (bitmap != null) {
				
				// Matrix applies pre-operations first, so the scale about the bitmap's center
				// happens before the move to x, y.
				matrix.postTranslate(x, y);
				matrix.preScale(scale, scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
				
				paint.setAlpha((int)alpha);

				canvas.drawBitmap(bitmap, matrix, paint);
			}
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

	public void initForScreen(int screenWidth, int screenHeight) {
		
		// Direction 4 places the leaf near the bottom-left corner. Direction 0 places it on the
		// top edge or in an upper-left band. Directions 1, 2 and 3 place it on the bottom, left
		// and right edges and send it up, right or left. Any other value leaves position and
		// velocity as they were.
		if (InputState.getScrollDirection() == 4)
		{
			super.setPosition(randomBetween(0, (int)(screenWidth * 0.05)), randomBetween(
					(int)Math.round(screenHeight * .95), 
					screenHeight));
			
			this.velocityX = randomBetween(1, 3);
			this.velocityY = randomBetween(0, 1);
			
			this.offset = randomInt((int)Math.round(screenHeight * .1));
		}
		else if (InputState.getScrollDirection() == 0)
		{
			if (randomInt(2) == 1) {
				float xPos = randomBetween(0, (int)Math.round(screenWidth * .1));
				
				super.setPosition(xPos, 0);
				
				if (xPos <= screenWidth * .15) {
					// For a 1080-pixel width, 1080 × 0.0018518… rounds to 2, so velocityX is 2 or
					// 3.
					this.velocityX = randomInt(Math.max(1, (int)Math.round(screenWidth * 0.0018518518518519))) + 2;
				} else {
					this.velocityX = 0;
				}
				
				// For a 1920-pixel height, 1920 × 0.0046875 = 9, so velocityY is 2 to 10.
				this.velocityY = randomInt((int)Math.round(screenHeight * 0.0046875)) + 2;
			} else {
				super.setPosition(randomBetween(0, (int)Math.round(screenWidth * .1)), 
						randomBetween((int)Math.round(screenHeight * .1), 
								(int)Math.round(screenHeight * .2)));
				
				this.velocityX = randomInt(Math.max(1, (int)Math.round(screenWidth * 0.0018518518518519))) + 1;
				this.velocityY = 0;
			}
		}
		else if (InputState.getScrollDirection() == 1)
		{
			super.setPosition(randomBetween(0, screenWidth), screenHeight);
			
			this.velocityX = 0f;
			this.velocityY = randomInt(4) + 2;
		}
		else if (InputState.getScrollDirection() == 2)
		{
			super.setPosition(0, randomBetween(0, screenHeight));
			
			this.velocityX = randomInt(4) + 2;
			this.velocityY = 0f;
		}
		else if (InputState.getScrollDirection() == 3)
		{
			super.setPosition(screenWidth, randomBetween(0, screenHeight));
			
			this.velocityX = -(randomInt(4) + 2);
			this.velocityY = 0f;
		}
	}
}
