package telvovex.parknshopapp.Utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows them (day/month/year); the back end sends them as ISO dates or
 * date-times, of which the day is kept.
 */
public class DateUtils {
    static final String SHOWN = "dd/MM/yyyy";

    public static String formatDate(Context context, Date date) {
        return new SimpleDateFormat(SHOWN, Locale.US).format(date);
    }

    /** An ISO date ("2026-12-16" or "2026-12-16T10:00:00+0800") shown as "16/12/2026"; other text as it is. */
    public static String formatDate(Context context, String isoDate) {
        if (isoDate == null || isoDate.length() < 10) {
            return isoDate;
        }
        try {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            iso.setLenient(false);
            return formatDate(context, iso.parse(isoDate.substring(0, 10)));
        } catch (ParseException e) {
            return isoDate;
        }
    }

    public static String formatDateString(Context context, String isoDate) {
        return formatDate(context, isoDate);
    }

    /** Two shown dates name the same day. */
    public static boolean isSameDate(String shown, String otherShown) {
        return shown != null && shown.equals(otherShown);
    }

    /** The pre-order delivery date as shown. */
    public static String formatDeliveryDate(Context context, String isoDate) {
        return formatDate(context, isoDate);
    }

    // ---- member card ----

    /** An ISO date shown in the pattern ("2027-03-31" as "2027/03/31" for "yyyy/MM/dd"); other text as it is. */
    public static String formatDate(Context context, String isoDate, String pattern) {
        if (isoDate == null || isoDate.length() < 10) {
            return isoDate;
        }
        try {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            iso.setLenient(false);
            return new SimpleDateFormat(pattern, Locale.US).format(iso.parse(isoDate.substring(0, 10)));
        } catch (ParseException e) {
            return isoDate;
        }
    }
}
