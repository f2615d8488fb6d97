package telvovex.parknshopapp.Model;

/** Where to pay: the payment gateway's page for the order. */
public class PaymentResponse {
    String url;
    String orderId;

    public String getUrl() {
        return url;
    }

    public String getOrderId() {
        return orderId;
    }
}
