// Shortened name of AndroidX's ContextCompat (appears: a(context, permission) =
// checkSelfPermission), handing on to the served androidx.core.
package androidx.core.content;

import android.content.Context;

public class b {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
