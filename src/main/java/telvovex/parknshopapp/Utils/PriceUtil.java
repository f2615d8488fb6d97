package telvovex.parknshopapp.Utils;

import java.util.Locale;

/**
 * Amounts as the app shows them after the currency: two decimals, thousands grouped ("1,234.50").
 */
public class PriceUtil {

    public static String formatPrice(double price) {
        return String.format(Locale.US, "%,.2f", price);
    }
}
