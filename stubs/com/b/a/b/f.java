// Stand-in for Universal Image Loader's ImageLoader (shortened name f): the served
// com.nostra13.universalimageloader.core.ImageLoader does the work.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f extends ImageLoader {

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, d_2 options) {
        displayImage(uri, imageView, options.options);
    }
}
