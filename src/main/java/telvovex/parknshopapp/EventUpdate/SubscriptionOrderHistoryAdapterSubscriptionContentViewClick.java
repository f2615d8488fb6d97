/*
 * Holds one SubscriptionHistoryProduct with the same shape as
 * SubscriptionOrderHistoryAdapterProductContentViewClick, so only the class tells the two apart.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;

public class SubscriptionOrderHistoryAdapterSubscriptionContentViewClick {
    SubscriptionHistoryProduct product;

    public SubscriptionHistoryProduct getProduct() {
        return product;
    }

    public void setProduct(SubscriptionHistoryProduct product) {
        this.product = product;
    }
}
