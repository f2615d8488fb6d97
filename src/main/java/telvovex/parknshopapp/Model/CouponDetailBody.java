/*
 * Request body that carries only the integer id of one coupon.
 */
package telvovex.parknshopapp.Model;

public class CouponDetailBody {
    private int id;

    public CouponDetailBody(int id) {
        this.id = id;
    }
}
