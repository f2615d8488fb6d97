/*
 * Holds one SubscriptionHistoryProduct through a setter and a getter, the same shape as the
 * subscription content view click class.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;

public class SubscriptionOrderHistoryAdapterProductContentViewClick {
    /**
     * Null until setProduct is called.
     */
    SubscriptionHistoryProduct product;

    public SubscriptionHistoryProduct getProduct() {
        return product;
    }

    public void setProduct(SubscriptionHistoryProduct product) {
        this.product = product;
    }
}
