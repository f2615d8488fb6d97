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

    public static boolean isValidEmail(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Points as the app shows them: with thousands separators ("12,345"). */
    public static String formatPoints(String points) {
        try {
            return java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(Long.parseLong(points.trim()));
        } catch (NumberFormatException e) {
            return points;
        }
    }

    public static String formatPoints(int points) {
        return formatPoints(String.valueOf(points));
    }

    /** A mobile number for its country code: 8 digits for Hong Kong (852) and Macau (853), 11 for the mainland (86). */
    public static boolean isValidMobileNumber(String number, String countryCode) {
        if (number == null || !number.matches("[0-9]+")) {
            return false;
        }
        return countryCode != null && countryCode.replace("+", "").equals("86") ? number.length() == 11 : number.length() == 8;
    }

    /** A phone (home or business) number for its country code: the same lengths as a mobile number. */
    public static boolean isValidPhone(String number, String countryCode) {
        return isValidMobileNumber(number, countryCode);
    }
}
