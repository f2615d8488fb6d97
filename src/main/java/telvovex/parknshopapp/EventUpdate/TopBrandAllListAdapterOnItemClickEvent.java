/*
 * Carries one tapped brand's record from the A-Z list to whatever handles the tap.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.TopBrandResponse;

/** A brand tapped in the A-Z brand list. */
public class TopBrandAllListAdapterOnItemClickEvent extends BaseAdapterEvent {
    TopBrandResponse topBrandResponse;

    public TopBrandResponse getTopBrandResponse() {
        return topBrandResponse;
    }

    public void setTopBrandResponse(TopBrandResponse topBrandResponse) {
        this.topBrandResponse = topBrandResponse;
    }

    /**
     * Reads the name from the stored record on each call, so setTopBrandResponse must come first.
     */
    public String getBrandName() {
        return topBrandResponse.getName();
    }
}
