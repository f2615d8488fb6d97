/*
 * Holds one order code string, null until setOrderCode is called.
 */
package telvovex.parknshopapp.EventUpdate;

public class SubscriptionOrderHistoryDetailAdapterViewClick {
    String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
