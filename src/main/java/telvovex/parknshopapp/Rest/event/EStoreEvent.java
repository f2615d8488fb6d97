/*
 * Carries one EStoreTransactionHistoryResponse with BaseEvent's success flag and error details.
 * The response is null until setResponse stores it.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.EStoreTransactionHistoryResponse;

/** A page of the member's e-store transactions. */
public class EStoreEvent extends BaseEvent {
    EStoreTransactionHistoryResponse response;

    public EStoreTransactionHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(EStoreTransactionHistoryResponse response) {
        this.response = response;
    }
}
