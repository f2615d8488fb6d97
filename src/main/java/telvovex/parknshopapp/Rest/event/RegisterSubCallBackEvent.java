/*
 * Carries a credit card response; setResponse fills the field that getCreditCardResponse returns,
 * and it is null until then.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CreditCardResponse;

public class RegisterSubCallBackEvent extends BaseEvent {
    CreditCardResponse creditCardResponse;

    public void setResponse(CreditCardResponse creditCardResponse) {
        this.creditCardResponse = creditCardResponse;
    }

    public CreditCardResponse getCreditCardResponse() {
        return creditCardResponse;
    }
}
