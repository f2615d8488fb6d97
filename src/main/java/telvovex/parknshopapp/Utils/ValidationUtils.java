package telvovex.parknshopapp.Utils;

import android.content.Context;

public class ValidationUtils {

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }
}
