// Replacement for the crop screen of the simple-crop-image library, which no registry serves here;
// written from what Full_Collage_Activity asks of it.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen. It shows the image at "image-path"; dragging over it marks the part to keep (of
 * aspect "aspectX":"aspectY", or free when either is 0), and the whole image is marked until then.
 * "scale" fits the image to the screen, else it is shown at its own size. Save writes the marked
 * part back to "image-path" as a JPEG and returns RESULT_OK with "image-path"; Cancel returns
 * RESULT_CANCELED.
 */
public class CropImage extends Activity {
	public static final String IMAGE_PATH = "image-path";

	private String mImagePath;
	private Bitmap mBitmap;
	private CropView mCropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mImagePath = intent.getStringExtra(IMAGE_PATH);
		mBitmap = mImagePath == null ? null : BitmapFactory.decodeFile(mImagePath);
		if (mBitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		mCropView = new CropView(this, mBitmap, intent.getBooleanExtra("scale", true),
				intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0));

		Button cancel = new Button(this);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		Button save = new Button(this);
		save.setText("Save");
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
		buttons.addView(save, new LinearLayout.LayoutParams(0, -2, 1));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(mCropView, new LinearLayout.LayoutParams(-1, 0, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
		setContentView(root);
	}

	private void save() {
		Rect r = new Rect();
		mCropView.mCrop.round(r);
		r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
		Bitmap part = Bitmap.createBitmap(mBitmap, r.left, r.top,
				Math.max(1, r.width()), Math.max(1, r.height()));
		try {
			FileOutputStream out = new FileOutputStream(mImagePath);
			try {
				part.compress(Bitmap.CompressFormat.JPEG, 95, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, mImagePath));
		finish();
	}

	/** Shows the image and the marked rectangle; the part outside it is dimmed. */
	static class CropView extends View {
		final RectF mCrop;
		private final Bitmap mBitmap;
		private final boolean mScale;
		private final int mAspectX, mAspectY;
		private final Paint mDim = new Paint(), mEdge = new Paint();
		private float mFactor = 1, mLeft, mTop, mStartX, mStartY;

		CropView(Context context, Bitmap bitmap, boolean scale, int aspectX, int aspectY) {
			super(context);
			mBitmap = bitmap;
			mScale = scale;
			mAspectX = aspectX;
			mAspectY = aspectY;
			mCrop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			if (aspectX > 0 && aspectY > 0) {
				mark(0, 0, bitmap.getWidth(), bitmap.getHeight());
			}
			mDim.setColor(0x99000000);
			mEdge.setColor(Color.WHITE);
			mEdge.setStyle(Paint.Style.STROKE);
			mEdge.setStrokeWidth(3);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			mFactor = mScale ? Math.min((float) w / mBitmap.getWidth(),
					(float) h / mBitmap.getHeight()) : 1;
			mLeft = (w - mBitmap.getWidth() * mFactor) / 2;
			mTop = (h - mBitmap.getHeight() * mFactor) / 2;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			RectF shown = new RectF(mLeft, mTop, mLeft + mBitmap.getWidth() * mFactor,
					mTop + mBitmap.getHeight() * mFactor);
			canvas.drawBitmap(mBitmap, null, shown, null);
			RectF c = new RectF(mLeft + mCrop.left * mFactor, mTop + mCrop.top * mFactor,
					mLeft + mCrop.right * mFactor, mTop + mCrop.bottom * mFactor);
			canvas.drawRect(shown.left, shown.top, shown.right, c.top, mDim);
			canvas.drawRect(shown.left, c.bottom, shown.right, shown.bottom, mDim);
			canvas.drawRect(shown.left, c.top, c.left, c.bottom, mDim);
			canvas.drawRect(c.right, c.top, shown.right, c.bottom, mDim);
			canvas.drawRect(c, mEdge);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = clamp((event.getX() - mLeft) / mFactor, mBitmap.getWidth());
			float y = clamp((event.getY() - mTop) / mFactor, mBitmap.getHeight());
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				mStartX = x;
				mStartY = y;
			} else {
				mark(mStartX, mStartY, x, y);
				invalidate();
			}
			return true;
		}

		/** Marks the rectangle from one corner towards the other, kept to the aspect if any. */
		private void mark(float x0, float y0, float x1, float y1) {
			float w = Math.abs(x1 - x0), h = Math.abs(y1 - y0);
			if (mAspectX > 0 && mAspectY > 0) {
				h = Math.min(h, w * mAspectY / mAspectX);
				w = h * mAspectX / mAspectY;
			}
			if (w < 1 || h < 1) {
				return;
			}
			float left = x1 < x0 ? x0 - w : x0, top = y1 < y0 ? y0 - h : y0;
			mCrop.set(left, top, left + w, top + h);
		}

		private static float clamp(float v, int max) {
			return Math.max(0, Math.min(max, v));
		}
	}
}
