/*
 * Response model holding two lists of ECoupon, coupons and e-vouchers, which share one record
 * shape of code, description and expiry date.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** The member's e-coupons and e-vouchers that checkout can apply to the cart. */
public class ECouponResponse implements Serializable {
    /**
     * Both lists start empty, so their getters return an empty list rather than null when nothing
     * was sent.
     */
    ArrayList<ECoupon> couponList = new ArrayList<>();
    ArrayList<ECoupon> eVoucherList = new ArrayList<>();

    public ArrayList<ECoupon> getCouponList() {
        return couponList;
    }

    public ArrayList<ECoupon> getEVoucherList() {
        return eVoucherList;
    }

    public static class ECoupon implements Serializable {
        String code;
        String description;
        String expiryDate;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
