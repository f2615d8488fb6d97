/*
 * Event pairing a pharmacy advice item response, kept in res, with a type string; both are stored
 * and returned as given, and are null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;

public class RequestPharmacyItemEvent extends BaseEvent {
    String type;
    PharmacyAdviceItemResponse res;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PharmacyAdviceItemResponse getRes() {
        return res;
    }

    public void setRes(PharmacyAdviceItemResponse res) {
        this.res = res;
    }
}
