// Stand-in for android-query's AQuery under a name the code gives it (com.a.ImageQuery): the served
// com.androidquery AbstractAQuery does the work.
package com.a;

import android.view.View;

import com.androidquery.AbstractAQuery;

public class ImageQuery extends AbstractAQuery<ImageQuery> {

    public ImageQuery(View root) {
        super(root);
    }

    /** image(url, memCache, fileCache, targetWidth 0, fallbackId) */
    public ImageQuery image(String url, boolean memCache, boolean fileCache, int fallbackId) {
        return image(url, memCache, fileCache, 0, fallbackId);
    }

    /** image(url, options) */
    public ImageQuery image(String url, com.a.b.ImageOptions options) {
        return image(url, options.toOptions());
    }
}
