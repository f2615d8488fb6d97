/*
 * Wraps a ForceUpdateResponse together with BaseEvent's outcome fields. getForceUpdateResponse
 * gives null until a response has been set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ForceUpdateResponse;

public class ForceUpdateResponseEvent extends BaseEvent {
    ForceUpdateResponse forceUpdateResponse;

    public ForceUpdateResponse getForceUpdateResponse() {
        return forceUpdateResponse;
    }

    public void setForceUpdateResponse(ForceUpdateResponse forceUpdateResponse) {
        this.forceUpdateResponse = forceUpdateResponse;
    }
}
