/*
 * Wraps a CouponResponse.Data payload that starts as a new instance, so getData returns non-null
 * until setData is passed null.
 */
package telvovex.parknshopapp.Model;

public class UseCouponResponse  extends BaseStatus{

    CouponResponse.Data data = new CouponResponse.Data();

    public CouponResponse.Data getData() {
        return data;
    }

    public void setData(CouponResponse.Data data) {
        this.data = data;
    }
}
