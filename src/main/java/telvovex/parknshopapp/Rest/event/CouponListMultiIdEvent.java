package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CouponResponse;

/** The m-coupons of a list of ids (the ones the member saved). */
public class CouponListMultiIdEvent extends BaseEvent {
    CouponResponse couponResponse;

    public CouponResponse getCouponResponse() {
        return couponResponse;
    }

    public void setCouponResponse(CouponResponse couponResponse) {
        this.couponResponse = couponResponse;
    }
}
