// Stand-in for the shortened name com.d.a.g (Hawk): hands on to the served Hawk 2.0.1.
package com.d.a;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public class g {

    /** init */
    public static HawkBuilder a(Context context) {
        return Hawk.init(context);
    }
}
