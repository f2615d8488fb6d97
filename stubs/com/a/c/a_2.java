// Stand-in for android-query's AQUtility (shortened name com.a.c.a_2): its cache clean-up.
package com.a.c;

import android.content.Context;

import com.androidquery.util.AQUtility;

public class a_2 {

    /** cleanCacheAsync(context) */
    public static void a(Context context) {
        AQUtility.cleanCacheAsync(context);
    }
}
