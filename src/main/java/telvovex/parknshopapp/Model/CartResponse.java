package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CartResponse extends BaseStatus {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String cartId;
        int totalItems;

        public String getCartId() {
            return cartId;
        }

        public int getTotalItems() {
            return totalItems;
        }
    }

    /** One line of a basket. */
    public static class Entry implements Serializable {
        public String entryNumber;
        public Product product;
        public int quantity;
        public Price basePrice;
        public Price totalPrice;
        public Price finalEntryPrice;
        public ArrayList<AppliedPromotion> appliedIwaPromotions = new ArrayList<>();
    }

    public static class AppliedPromotion implements Serializable {
        public String promotionDescription;
    }

    /** One delivery of a subscription: when it is charged and what it costs. */
    public static class SubscriptionPlan implements Serializable {
        String captureDate;
        int phase;
        int quantity;
        double price;
        public boolean hasFreeGift;
        public boolean hasEVoucher;

        public String getCaptureDate() {
            return captureDate;
        }

        public int getPhase() {
            return phase;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }
    }
}
