/*
 * Wraps a point information result for its receiver.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.RetrieveCitiBankPointInfo;

public class GetRetrieveCitiBankPointInfoEvent extends BaseEvent {
    RetrieveCitiBankPointInfo response;

    public RetrieveCitiBankPointInfo getResponse() {
        // When no response was set, this returns a new empty instance on each call instead of
        // null, and does not save it in the field.
        if (response == null)
            return new RetrieveCitiBankPointInfo();
        return response;
    }

    public void setResponse(RetrieveCitiBankPointInfo response) {
        this.response = response;
    }
}
