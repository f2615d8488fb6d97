// Stand-in for Universal Image Loader's DisplayImageOptions.Builder (shortened name e_2): hands
// each call on to the served builder.
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class e_2 {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** showImageOnLoading */
    public e_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    /** showImageForEmptyUri */
    public e_2 b(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    /** showImageOnFail */
    public e_2 c(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    /** resetViewBeforeLoading */
    public e_2 a() {
        builder.resetViewBeforeLoading(true);
        return this;
    }

    /** delayBeforeLoading */
    public e_2 d(int delayInMillis) {
        builder.delayBeforeLoading(delayInMillis);
        return this;
    }

    /** cacheInMemory */
    public e_2 b() {
        builder.cacheInMemory(true);
        return this;
    }

    /** cacheOnDisk */
    public e_2 c() {
        builder.cacheOnDisk(true);
        return this;
    }

    /** considerExifParams */
    public e_2 d() {
        builder.considerExifParams(true);
        return this;
    }

    /** bitmapConfig */
    public e_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** build */
    public d_2 e() {
        return new d_2(builder.build());
    }
}
