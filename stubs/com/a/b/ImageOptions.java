// Stand-in for android-query's ImageOptions under the field names the code gives it.
package com.a.b;

public class ImageOptions {
    public int type;
    public boolean cache;
    public boolean memory;
    public int width;
    public int placeholderRes;
    // the names Adapter_PreviousOrderDetail gives the same options
    public int mode;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public int errorImageRes;

    public com.androidquery.callback.ImageOptions toOptions() {
        com.androidquery.callback.ImageOptions o = new com.androidquery.callback.ImageOptions();
        o.fileCache = cache || cacheOnDisk;
        o.memCache = memory || cacheInMemory;
        o.targetWidth = width;
        o.fallback = placeholderRes != 0 ? placeholderRes : errorImageRes;
        o.animation = type != 0 ? type : mode;
        return o;
    }
}
