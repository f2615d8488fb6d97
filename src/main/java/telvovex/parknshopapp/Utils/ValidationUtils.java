package telvovex.parknshopapp.Utils;

import android.content.Context;

public class ValidationUtils {

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /** The JSON array as a list of the array type's items. */
    public static <T> java.util.List<T> parseJsonList(String json, Class<T[]> type) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(json, type)));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
