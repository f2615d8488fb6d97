package telvovex.parknshopapp.Model;

/**
 * What is sent to add a product to the cart, on subscription ("Y") or once: its code, how many,
 * and the subscription offer (pk) and period the shopper picked.
 */
public class SubscriptionAddProductRequest {
    String productId;
    int quantity = 1;
    String isSubscription = "";
    String subscriptionOffer = "";
    String subscriptionPeriod = "";

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setIsSubscription(String isSubscription) {
        this.isSubscription = isSubscription;
    }

    public void setSubscriptionOffer(String subscriptionOffer) {
        this.subscriptionOffer = subscriptionOffer;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }
}
