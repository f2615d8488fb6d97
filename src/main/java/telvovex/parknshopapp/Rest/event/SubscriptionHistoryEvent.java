/*
 * Carries a list of subscription history products.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;

public class SubscriptionHistoryEvent extends BaseEvent {
    ArrayList<SubscriptionHistoryProduct> subscriptionHistoryProductList;

    public ArrayList<SubscriptionHistoryProduct> getSubscriptionHistoryProductList() {
        // While the list is null, each call returns a new empty ArrayList that is not stored, so
        // items added to it are dropped; once set, the stored list is returned.
        if (subscriptionHistoryProductList == null)
            return new ArrayList<SubscriptionHistoryProduct>();
        return subscriptionHistoryProductList;
    }

    public void setSubscriptionHistoryProductList(ArrayList<SubscriptionHistoryProduct> subscriptionHistoryProductList) {
        this.subscriptionHistoryProductList = subscriptionHistoryProductList;
    }
}
