// Stand-in for android-query's AQuery (shortened name com.a.a_2): the served com.androidquery
// AbstractAQuery does the work; these are its members under the shortened names.
package com.a;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.androidquery.AbstractAQuery;

public class a_2 extends AbstractAQuery<a_2> {

    public a_2(View root) {
        super(root);
    }

    /** id */
    public a_2 a(int id) {
        return id(id);
    }

    /** text */
    public a_2 a(CharSequence text) {
        return text(text);
    }

    /** image(drawable) */
    public a_2 a(Drawable drawable) {
        return image(drawable);
    }

    /** image(url, options) */
    public a_2 a(String url, com.a.b.f options) {
        return image(url, options.toOptions());
    }

    /** image(url, memCache, fileCache, targetWidth 0, fallbackId) */
    public a_2 a(String url, boolean memCache, boolean fileCache, int fallbackId) {
        return image(url, memCache, fileCache, 0, fallbackId);
    }

    /** image(url) */
    public a_2 b(String url) {
        return image(url);
    }

    /** image(resId) */
    public a_2 c(int resId) {
        return image(resId);
    }

    /** visibility */
    public a_2 d(int visibility) {
        return visibility(visibility);
    }

    /** image(file, memCache, targetWidth) */
    public a_2 a(java.io.File file, boolean memCache, int targetWidth) {
        return image(file, memCache, targetWidth, null);
    }
}
