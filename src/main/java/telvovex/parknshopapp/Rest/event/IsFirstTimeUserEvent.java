/*
 * Wraps the first-time-user check result.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.GetIsFirstTimeUser;

public class IsFirstTimeUserEvent extends BaseEvent {
    GetIsFirstTimeUser response;

    public GetIsFirstTimeUser getResponse() {
        // Never returns null: an unset response yields a new empty model on each call, which is
        // not kept.
        if (response == null)
            return new GetIsFirstTimeUser();
        return response;
    }

    public void setResponse(GetIsFirstTimeUser response) {
        this.response = response;
    }
}
