// Stand-in for android-query's ImageOptions under the field names the code gives it.
package com.a.b;

public class ImageOptions {
    public int type;
    public boolean cache;
    public boolean memory;
    public int width;
    public int placeholderRes;

    public com.androidquery.callback.ImageOptions toOptions() {
        com.androidquery.callback.ImageOptions o = new com.androidquery.callback.ImageOptions();
        o.fileCache = cache;
        o.memCache = memory;
        o.targetWidth = width;
        o.fallback = placeholderRes;
        o.animation = type;
        return o;
    }
}
