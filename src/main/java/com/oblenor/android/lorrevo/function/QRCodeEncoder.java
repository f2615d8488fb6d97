/*
 * Turns a text into a black-on-white barcode bitmap: zxing encodes it into a bit matrix of the
 * requested square size, and each set module becomes an opaque black pixel and each clear one an
 * opaque white pixel.
 */
package com.oblenor.android.lorrevo.function;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Draws a text as a barcode picture of the given format and size (zxing). */
public class QRCodeEncoder {

	private final String contents;
	private final BarcodeFormat format;
	private final int dimension;

	public QRCodeEncoder(String data, Bundle bundle, String type, String format, int dimension) {
		this.contents = data;
		// valueOf needs an exact enum name such as "QR_CODE"; any other string throws
		// IllegalArgumentException here.
		this.format = BarcodeFormat.valueOf(format);
		this.dimension = dimension;
	}

	public Bitmap encodeAsBitmap() throws WriterException {
		BitMatrix result = new MultiFormatWriter().encode(contents, format, dimension, dimension);
		// The size is read from the matrix rather than taken from dimension, so the pixel array
		// always fits what zxing returned.
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Row-major index: in a 200-wide matrix, module (3, 1) lands at 1 * 200 + 3 = 203.
				pixels[y * width + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
