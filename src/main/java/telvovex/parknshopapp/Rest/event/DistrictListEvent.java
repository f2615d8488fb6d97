package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.DistrictsResponse;

/** The districts of the stores, for the store search's district picker. */
public class DistrictListEvent extends BaseEvent {
    DistrictsResponse districtsResponse;

    public DistrictsResponse getDistrictsResponse() {
        return districtsResponse;
    }

    public void setDistrictsResponse(DistrictsResponse districtsResponse) {
        this.districtsResponse = districtsResponse;
    }
}
