/*
 * Holds three independent values, a default-clicked flag, a period string and a
 * Product.SubscriptionOffer, each with its own setter and getter.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.Product;

public class ProductPanelPeriodUpdateEvent {

    /**
     * Defaults to false; nothing here ties it to period or subscriptionOffer.
     */
    boolean isDefaultClicked;
    /**
     * Null until setPeriod is called, as is subscriptionOffer until its setter runs.
     */
    String period;
    Product.SubscriptionOffer subscriptionOffer;

    public boolean isDefaultClicked() {
        return isDefaultClicked;
    }

    public void setDefaultClicked(boolean defaultClicked) {
        isDefaultClicked = defaultClicked;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Product.SubscriptionOffer getSubscriptionOffer() {
        return subscriptionOffer;
    }

    public void setSubscriptionOffer(Product.SubscriptionOffer subscriptionOffer) {
        this.subscriptionOffer = subscriptionOffer;
    }
}
