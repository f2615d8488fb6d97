// Stand-in for android-query's BitmapAjaxCallback (shortened name com.a.b.e): its cache settings
// and clearing, handed on to the served library.
package com.a.b;

import com.androidquery.callback.BitmapAjaxCallback;

public class e {

    /** setIconCacheLimit */
    public static void g() {
        BitmapAjaxCallback.setIconCacheLimit(20);
    }

    /** setCacheLimit */
    public static void h() {
        BitmapAjaxCallback.setCacheLimit(20);
    }

    /** setPixelLimit */
    public static void i() {
        BitmapAjaxCallback.setPixelLimit(400 * 400);
    }

    /** setMaxPixelLimit */
    public static void j() {
        BitmapAjaxCallback.setMaxPixelLimit(2000000);
    }

    /** clearCache */
    public static void k() {
        BitmapAjaxCallback.clearCache();
    }
}
