package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture with a square crop frame in its middle; getSubsetBitmap cuts the framed part out,
 * and the picture can be turned by quarter turns.
 */
public class Crop_Canvas extends ImageView {

	/** The last cut-out picture, handed on to the page that uploads it. */
	public static Bitmap canvas_cropped_bitmap;

	private Bitmap bitmap;
	private final Paint framePaint = new Paint();

	public Crop_Canvas(Context context) {
		super(context);
		init();
	}

	public Crop_Canvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(0xFFFFFFFF);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		setImageBitmap(bitmap);
	}

	/** The framed square of the picture: its centre, with the shorter side as the square's size. */
	public Bitmap getSubsetBitmap() {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
	}

	public void rotateLeft() {
		rotate(-90);
	}

	public void rotateRight() {
		rotate(90);
	}

	/** Turns the picture by degrees (the customer-service crop's rotate buttons: 90 or -90). */
	public void rotateBitmap(int degrees) {
		rotate(degrees);
	}

	private void rotate(float degrees) {
		if (bitmap != null) {
			Matrix m = new Matrix();
			m.postRotate(degrees);
			setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int side = Math.min(getWidth(), getHeight());
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		canvas.drawRect(new Rect(left, top, left + side, top + side), framePaint);
	}
}
