/*
 * Holds one shared Bitmap in a static field, null until assigned.
 */
package com.oblenor.android.lorrevo.object;

import android.graphics.Bitmap;

public class BitmapPool {
    public static Bitmap bp = null;
}
