/*
 * Adds a free-delivery amount, kept as a string.
 */
package telvovex.parknshopapp.Model;

import android.text.TextUtils;

public class GetDeliveryFeeResponse extends ErrorCode {
    private String freeDeliveryAmount;

    /**
     * TextUtils.isEmpty covers both null and "", so callers get "" and never null.
     */
    public String getFreeDeliveryAmount() {
        return TextUtils.isEmpty(freeDeliveryAmount) ? "" : freeDeliveryAmount;
    }
}
