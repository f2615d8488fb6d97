package telvovex.parknshopapp.Watson.rest.event;

import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Watson.Model.BankTransferResponse;

/** Answer to a bank-transfer order: the pay-in slip BankTransfer_WatsonThankYouFragment shows. */
public class BankTransferEvent extends BaseEvent {
    BankTransferResponse data;

    public BankTransferResponse getData() {
        return data;
    }

    public void setData(BankTransferResponse data) {
        this.data = data;
    }
}
