package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** One e-store order: its number, date, status, total and its products (Order rows). */
public class OnlineRecordDetail {
    String code;
    String created;
    String status;
    double totalPrice;
    boolean reviewed;
    ArrayList<Order> entries = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public ArrayList<Order> getEntries() {
        return entries;
    }

    /** A product of the order with its quantity and line total. */
    public static class Order implements Serializable {
        Product product;
        int quantity;
        double totalPrice;

        public Product getProduct() {
            return product;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }

    /** A subscription order's plans, one per delivery. */
    ArrayList<SubscriptionPlanData> subscriptionPlanDataList = new ArrayList<>();

    public ArrayList<SubscriptionPlanData> getSubscriptionPlanDataList() {
        return subscriptionPlanDataList;
    }

    /** One delivery of a subscription: when it is charged, its status and the order it made. */
    public static class SubscriptionPlanData implements Serializable {
        String captureDate;
        String status;
        PlanOrder order;

        public String getCaptureDate() {
            return captureDate;
        }

        public String getStatus() {
            return status;
        }

        public PlanOrder getOrder() {
            return order;
        }
    }

    public static class PlanOrder implements Serializable {
        String code;
        String cashOrCreditPaidPrice;

        public String getCode() {
            return code;
        }

        public String getCashOrCreditPaidPrice() {
            return cashOrCreditPaidPrice;
        }
    }
}
