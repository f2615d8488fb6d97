/*
 * Reply whose obtain info sits under results.coupon_obtain_info.
 */
package telvovex.parknshopapp.Model;

public class CouponObtainResponse extends BackendResponse {

    private Results results;

    public CouponObtainInfo getData() {
        // Returns null when results is missing, but a new empty CouponObtainInfo when only
        // coupon_obtain_info is absent, so callers can tell the two cases apart.
        return results == null ? null : results.coupon_obtain_info != null ? results.coupon_obtain_info : new CouponObtainInfo();
    }

    public class Results {

        private CouponObtainInfo coupon_obtain_info;
    }

}
