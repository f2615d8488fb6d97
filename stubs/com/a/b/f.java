// Stand-in for android-query's ImageOptions under its shortened name (com.a.b.f) and field names:
// a fileCache, b memCache, e targetWidth, f fallback, i animation.
package com.a.b;

public class f {
    public boolean a;
    public boolean b;
    public int e;
    public int f;
    public int i;

    public com.androidquery.callback.ImageOptions toOptions() {
        com.androidquery.callback.ImageOptions o = new com.androidquery.callback.ImageOptions();
        o.fileCache = a;
        o.memCache = b;
        o.targetWidth = e;
        o.fallback = f;
        o.animation = i;
        return o;
    }
}
