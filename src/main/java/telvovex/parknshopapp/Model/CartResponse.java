package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CartResponse extends BaseStatus implements Serializable {
    Data data;
    ArrayList<Entry> entries = new ArrayList<>();

    /** Every line of the basket. */
    public ArrayList<Entry> getAllEntry() {
        return entries;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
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

        // ---- checkout delivery ----
        public Entry() {
        }

        /** A copy to edit: the basket's edit mode changes the copy's quantity, not the line's. */
        public Entry(Entry entry) {
            entryNumber = entry.entryNumber;
            product = entry.product;
            quantity = entry.quantity;
            basePrice = entry.basePrice;
            totalPrice = entry.totalPrice;
            finalEntryPrice = entry.finalEntryPrice;
            appliedIwaPromotions = entry.appliedIwaPromotions;
        }
    }

    /** A basket-level promotion the basket earned: its message and its reward. */
    public static class ReceivedPromotion implements Serializable {
        String message;
        Price rewardAmount;
        String rewardPoints;

        public String getMessage() {
            return message;
        }

        public Price getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardPoints() {
            return rewardPoints;
        }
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

    /** The free-gift offers the basket earned ("buy one, get one free"): their text lines and the gifts to pick from. */
    ArrayList<IgcPrintMessage> igcPrintMessages = new ArrayList<>();

    public ArrayList<IgcPrintMessage> getIgcPrintMessages() {
        return igcPrintMessages;
    }

    public static class IgcPrintMessage implements Serializable {
        ArrayList<ArrayList<String>> messages = new ArrayList<>();
        ArrayList<IgcPrintEntity> igcPrintEntities = new ArrayList<>();

        public ArrayList<ArrayList<String>> getMessages() {
            return messages;
        }

        public ArrayList<IgcPrintEntity> getIgcPrintEntities() {
            return igcPrintEntities;
        }
    }

    public static class IgcPrintEntity implements Serializable {
        Product product;

        public Product getProduct() {
            return product;
        }
    }

    /** The subscription deliveries planned for the basket, one per capture date. */
    ArrayList<SubscriptionPlan> subscriptionPlan = new ArrayList<>();

    public ArrayList<SubscriptionPlan> getSubscriptionPlan() {
        return subscriptionPlan;
    }

    // ---- checkout payment ----
    // The totals of the checkout as the server works them out: the promotion code or e-coupon's
    // discount, the e-vouchers, the points paid with, and what is left to pay by card or transfer.

    String subTotal;
    String totalPrice;
    String deliveryCost;
    Price orderDiscounts = new Price();
    Price totalVoucher = new Price();
    Price cashOrCreditPaidPrice = new Price();
    Price rounding = new Price();
    Price totalXBorderTax = new Price();
    String[] appliedCouponCode;
    java.util.List<VoucherInfo> iwaCouponInfos = new ArrayList<>();
    java.util.List<VoucherInfo> voucherInfos = new ArrayList<>();
    double redeemPointsAsMoney;
    int totalRedeemedPoints;
    int totalEarnedPoints;
    AddressData.AddressForm deliveryAddress;
    DeliveryMode deliveryMode = new DeliveryMode();
    boolean preOrderFlag;
    String preOrderDeliveryDate;
    String remarks;

    /** An e-coupon or e-voucher on the cart. */
    public static class VoucherInfo implements Serializable {
        public String voucherCode;
        public String description;
    }

    public static class DeliveryMode implements Serializable {
        String code;
        String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public String getSubTotal() {
        return subTotal;
    }

    /** The order's total, after vouchers and points. */
    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDeliveryCost(android.content.Context context) {
        return deliveryCost == null ? "HK$0.00" : deliveryCost;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public Price getTotalVoucher() {
        return totalVoucher;
    }

    /** What is left to pay by card, Alipay or transfer. */
    public Price getCashOrCreditPaidPrice() {
        return cashOrCreditPaidPrice;
    }

    public Price getRounding() {
        return rounding;
    }

    public Price getTotalXBorderTax() {
        return totalXBorderTax;
    }

    public String[] getAppliedCouponCode() {
        return appliedCouponCode;
    }

    /** The e-coupons and promotion codes on the cart. */
    public java.util.List<VoucherInfo> getIwaCouponInfos() {
        return iwaCouponInfos;
    }

    public java.util.List<VoucherInfo> getVoucherInfos() {
        return voucherInfos;
    }

    public double getRedeemPointsAsMoney() {
        return redeemPointsAsMoney;
    }

    public int getTotalRedeemedPoints() {
        return totalRedeemedPoints;
    }

    public int getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    public AddressData.AddressForm getDeliveryAddress() {
        return deliveryAddress;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public boolean isPreOrderFlag() {
        return preOrderFlag;
    }

    public String getPreOrderDeliveryDate() {
        return preOrderDeliveryDate;
    }

    public String getRemarks() {
        return remarks;
    }

    // ---- checkout delivery ----
    /** Lines that can't be delivered now (not enough stock). */
    ArrayList<Entry> reminderCartEntries = new ArrayList<>();

    public ArrayList<Entry> getReminderCartEntries() {
        return reminderCartEntries;
    }

    /** The total as shown ("HK$12.00"). */
    public String getTotalPriceString() {
        return totalPrice;
    }

    /** The cart holds a hamper; it holds products sold to adults only. */
    boolean hamper;
    boolean ageRestriction;

    public boolean getHamper() {
        return hamper;
    }

    public boolean getAgeRestriction() {
        return ageRestriction;
    }
}
