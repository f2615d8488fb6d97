/*
 * Wraps a points redemption result for its receiver.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.RedeemCitiBankPoints;

public class GetRedeemCitiBankPointsEvent extends BaseEvent {
    RedeemCitiBankPoints response;

    public RedeemCitiBankPoints getResponse() {
        // When response is null this returns a fresh empty model, but never stores it, so edits to
        // the returned object are lost.
        if (response == null)
            return new RedeemCitiBankPoints();
        return response;
    }

    public void setResponse(RedeemCitiBankPoints response) {
        this.response = response;
    }
}
