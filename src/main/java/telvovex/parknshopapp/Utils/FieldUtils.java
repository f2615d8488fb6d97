package telvovex.parknshopapp.Utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Input rules of the phone number fields: a number field follows the country code chosen beside
 * it (8 digits for Hong Kong and Macau, 11 for the mainland); an e-mail field takes any text.
 */
public class FieldUtils {

    public static void applyCountryCode(EditText field, String countryCode) {
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        int length = countryCode != null && countryCode.contains("86") ? 11 : 8;
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static void setText(EditText field, String countryCode) {
        applyCountryCode(field, countryCode);
    }

    /** The number field of the forgotten-password screen: index 0 is +852, 1 is +853. */
    public static void setInputMode(EditText field, int countryCodeIndex) {
        applyCountryCode(field, countryCodeIndex == 1 ? "+853" : "+852");
    }

    public static void resetInputMode(EditText field) {
        field.setFilters(new InputFilter[0]);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }
}
