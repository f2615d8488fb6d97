/*
 * Wraps one CouponResponse with BaseEvent's success and error details. The field is
 * package-private and null until setCouponResponse runs.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CouponResponse;

/** All m-coupons on offer. */
public class CouponListEvent extends BaseEvent {
    CouponResponse couponResponse;

    public CouponResponse getCouponResponse() {
        return couponResponse;
    }

    public void setCouponResponse(CouponResponse couponResponse) {
        this.couponResponse = couponResponse;
    }
}
