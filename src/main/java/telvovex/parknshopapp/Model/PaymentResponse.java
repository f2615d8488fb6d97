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

    // ---- checkout payment ----

    /** The payment's state after a verification ("failed" when nothing was paid). */
    String status;
    /** The fields of the order string a payment app (Alipay) is handed. */
    java.util.ArrayList<myParams> params;

    public String getStatus() {
        return status;
    }

    public java.util.ArrayList<myParams> getParams() {
        return params;
    }

    public static class myParams {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
