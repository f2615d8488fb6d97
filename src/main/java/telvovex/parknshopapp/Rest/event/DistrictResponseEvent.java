/*
 * Holds a list of DistrictResponse entries with BaseEvent's outcome. setResponse keeps the given
 * list itself, so later changes to that list show through getResponse.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.DistrictResponse;

/**
 * The districts of the region asked for (Navigator.requestDistrictList).
 */
public class DistrictResponseEvent extends BaseEvent {
    ArrayList<DistrictResponse> response;

    public ArrayList<DistrictResponse> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<DistrictResponse> response) {
        this.response = response;
    }
}
