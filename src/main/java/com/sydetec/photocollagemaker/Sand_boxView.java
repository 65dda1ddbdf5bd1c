/*
 * Shows one bitmap through a Matrix that maps it into the view. onSizeChanged fits and centres the
 * bitmap, touch events add translations and scales onto the same matrix, and onDraw paints with
 * it. That matrix is the only state the gestures share, and each size change resets it.
 */
package com.sydetec.photocollagemaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * A photo in a collage slot. It starts fitted to the slot; one finger drags it and two fingers
 * scale it. The slot's bounds clip whatever lies outside.
 */
public class Sand_boxView extends View {
	private final Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public Sand_boxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						matrix.postScale(detector.getScaleFactor(),
								detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
						invalidate();
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Resetting first drops any drag or zoom on resize; with a null bitmap or a zero size the
		// matrix stays identity.
		matrix.reset();
		if (bitmap == null || w == 0 || h == 0) {
			return;
		}
		// The smaller ratio keeps the whole picture inside: a 200 by 100 bitmap in a 300 by 300
		// view gets min(1.5, 3) = 1.5, becomes 300 by 150 and moves down (300 - 150) / 2 = 75.
		float scale = Math.min((float) w / bitmap.getWidth(),
				(float) h / bitmap.getHeight());
		matrix.postScale(scale, scale);
		matrix.postTranslate((w - bitmap.getWidth() * scale) / 2,
				(h - bitmap.getHeight() * scale) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaches the scale detector first, so a pinch is tracked even while the
		// switch below ignores it.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the screen goes on dragging from where it is.
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(keep);
			lastY = event.getY(keep);
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a lone finger drags, so during a pinch the scale detector alone changes the
			// matrix.
			if (event.getPointerCount() == 1) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				invalidate();
			}
			break;
		}
		return true;
	}
}
