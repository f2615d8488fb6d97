/*
 * Reply whose coupon info sits under results.coupon_info.
 */
package telvovex.parknshopapp.Model;

public class CouponDetailResponse extends BackendResponse {

    private Results results;

    public CouponInfo getData() {
        // Returns null when results is missing, but a new empty CouponInfo when only coupon_info
        // is missing.
        return results == null ? null : results.coupon_info != null ? results.coupon_info : new CouponInfo();
    }

    public class Results {
        private CouponInfo coupon_info;
    }

}
