/*
 * BaseEvent subtype holding a payment type string and an int success code.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class PaymentMethodOnItemClickEvent extends BaseEvent {
    private String PaymentType;
    int successCode;

    /**
     * These two overrides read and write only this class's own successCode field, which starts at
     * 0.
     */
    @Override
    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    @Override
    public int getSuccessCode() {
        return successCode;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }
}
