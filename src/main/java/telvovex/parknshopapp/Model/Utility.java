package telvovex.parknshopapp.Model;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Date text from one pattern to another (the server's dates to the app's). */
public class Utility {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    /** The date read with fromFormat and written with toFormat; text that can't be read stays as it is. */
    public static String formatDate(String fromFormat, String toFormat, String date) {
        try {
            return new SimpleDateFormat(toFormat).format(new SimpleDateFormat(fromFormat).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
