/*
 * Carries a payment response and a type string.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.PaymentResponse;

public class SetPaymentGatewayEvent extends BaseEvent {
    PaymentResponse paymentResponse;
    /**
     * Public, with no accessors, so it is read and written directly; it starts as null.
     */
    public String type;

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
