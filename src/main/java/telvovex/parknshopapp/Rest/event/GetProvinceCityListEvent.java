/*
 * Carries a province and city list result; the setter keeps the given ArrayList reference, so
 * later changes to that list show through getResponse.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.ProvinceCityList;

public class GetProvinceCityListEvent extends BaseEvent {
    ArrayList<ProvinceCityList> response;

    public ArrayList<ProvinceCityList> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<ProvinceCityList> response) {
        this.response = response;
    }
}
