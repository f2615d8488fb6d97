// Shortened name of Glide 4's load.engine.DiskCacheStrategy (appears: a_4 = NONE), handing on to
// the served Glide.
package com.bumptech.glide.load.engine;

public class j_2 {
    public static final DiskCacheStrategy a_4 = DiskCacheStrategy.NONE;
}
