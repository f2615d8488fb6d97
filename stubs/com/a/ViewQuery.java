// Stand-in for android-query's AQuery under a name the code gives it (com.a.ViewQuery): the served
// com.androidquery AbstractAQuery does the work.
package com.a;

import android.view.View;

import com.androidquery.AbstractAQuery;

public class ViewQuery extends AbstractAQuery<ViewQuery> {

    public ViewQuery(View root) {
        super(root);
    }

    /** id */
    public ViewQuery find(int id) {
        return id(id);
    }

    /** image(url, options) */
    public ViewQuery image(String url, com.a.b.ImageOptions options) {
        return image(url, options.toOptions());
    }
}
