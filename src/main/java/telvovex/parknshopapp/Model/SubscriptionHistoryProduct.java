/*
 * Holds one subscription history record. It covers progress (completeTimes out of totalPlans),
 * status, the next order date, the subscribed Product with its quantity and total price, and
 * frequency details. Fields are public and are also reached through getters, but only
 * frequencyName, frequency and frequencyType have setters.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class SubscriptionHistoryProduct extends ErrorCode implements Serializable {

    /**
     * These fields are public, so code can read or change them directly without using the getters.
     * The null handling in getNextSubscriptionOrderDate only applies when the date is read through
     * that getter.
     */
    public int completeTimes;
    public int totalPlans;
    public String subscriptionStatus;
    public String nextSubscriptionOrderDate;
    public Product subscriptionProduct;
    public int subscriptionProductQty;
    public double totalPrice;

    public String frequencyName;
    public int frequency;
    public String frequencyType;
    public String subscriptionCode;

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public int getCompleteTimes() {
        return completeTimes;
    }

    public int getTotalPlans() {
        return totalPlans;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getNextSubscriptionOrderDate() {
        // Maps null to an empty string so callers can show or compare the date without a null
        // check; any non-null value is returned unchanged.
        if (nextSubscriptionOrderDate == null) {
            return "";
        }else {
            return nextSubscriptionOrderDate;
        }
    }

    public Product getSubscriptionProduct() {
        return subscriptionProduct;
    }

    public int getSubscriptionProductQty() {
        return subscriptionProductQty;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

}
