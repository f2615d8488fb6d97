package utils;

import android.content.Context;
import android.content.Intent;

public class AppUtils {
    /**
     * Brings the app's task to the front, as a tap on its launcher icon would: the launch intent
     * reorders the running task instead of starting a new one.
     */
    public static void setTopApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}
