// Stand-in for the shortened name io.a.a.a.c_2 (Fabric, crash reporting): an outside service that
// can't run here, so starting it with its kits does nothing.
package io.a.a.a;

import android.content.Context;

public class c_2 {

    /** with(context, kits) */
    public static void a(Context context, Object... kits) {
    }
}
