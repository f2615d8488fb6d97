// Stand-in for android-query's AjaxCallback (shortened name com.a.b.c): the served library's calls.
package com.a.b;

import com.androidquery.callback.AjaxCallback;

public class c {

    /** cancel(): drops the ajax calls still queued */
    public static void c() {
        AjaxCallback.cancel();
    }
}
