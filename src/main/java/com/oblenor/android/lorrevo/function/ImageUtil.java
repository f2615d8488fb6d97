/*
 * Clips a bitmap to a rounded rectangle: an opaque rounded mask is drawn on a transparent ARGB
 * canvas, then the source is stretched over it to width by height.
 */
package com.oblenor.android.lorrevo.function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageUtil {

	/** The picture scaled to width x height with its corners rounded by roundPx. */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx, int width, int height) {
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect dst = new Rect(0, 0, width, height);
		canvas.drawRoundRect(new RectF(dst), roundPx, roundPx, paint);
		// SRC_IN keeps source pixels only where the mask already has alpha, so the corners stay
		// transparent; the mask must be drawn first.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, paint);
		return output;
	}
}
