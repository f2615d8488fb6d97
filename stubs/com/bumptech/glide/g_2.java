// Stand-in for the shortened name com.bumptech.glide.g_2 (Glide 3's entry point): hands on to the served Glide 3.7.0.
package com.bumptech.glide;

import android.content.Context;

public class g_2 {

    /** with */
    public static RequestManager b(Context context) {
        return Glide.with(context);
    }
}
