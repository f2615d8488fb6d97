/*
 * Callback interface whose single method receives an Android Bitmap.
 */
package com.zaldavel.react.selverel.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
