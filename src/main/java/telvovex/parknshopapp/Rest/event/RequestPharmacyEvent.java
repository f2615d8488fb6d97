/*
 * Carries a pharmacy advice list response; the field is declared after its accessors, which Java
 * allows, and it stays null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.PharmacyAdviceListResponse;

public class RequestPharmacyEvent extends BaseEvent {

    public PharmacyAdviceListResponse getPharmacyAdviceListResponse() {
        return pharmacyAdviceListResponse;
    }

    public void setPharmacyAdviceListResponse(PharmacyAdviceListResponse pharmacyAdviceListResponse) {
        this.pharmacyAdviceListResponse = pharmacyAdviceListResponse;
    }

    PharmacyAdviceListResponse pharmacyAdviceListResponse;
}
