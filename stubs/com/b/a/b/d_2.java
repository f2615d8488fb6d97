// Stand-in for Universal Image Loader's DisplayImageOptions (shortened name d_2): wraps the served
// com.nostra13.universalimageloader.core.DisplayImageOptions.
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {

    public final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
