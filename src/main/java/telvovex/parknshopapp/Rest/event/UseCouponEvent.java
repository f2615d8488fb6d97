/*
 * Carries a coupon id and the coupon use response.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.UseCouponResponse;

public class UseCouponEvent extends BaseEvent {

    UseCouponResponse couponResponse;
    Integer id;

    public void setCouponId(Integer id) {
        this.id = id;
    }

    /**
     * Unboxes the Integer, so calling this before setCouponId, or after setting null, throws
     * NullPointerException.
     */
    public int getCouponId() {
        return id;
    }

    public void setCouponResponse(UseCouponResponse couponResponse) {
        this.couponResponse = couponResponse;
    }

    public UseCouponResponse getCouponResponse() {
        return couponResponse;
    }
}
