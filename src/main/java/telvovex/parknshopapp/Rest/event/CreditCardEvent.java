package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CreditCardResponse;

/** The member's saved cards, or the result of adding or removing one. */
public class CreditCardEvent extends BaseEvent {
    CreditCardResponse creditCardResponse;

    public CreditCardResponse getCreditCardResponse() {
        return creditCardResponse;
    }

    public void setCreditCardResponse(CreditCardResponse creditCardResponse) {
        this.creditCardResponse = creditCardResponse;
    }
}
