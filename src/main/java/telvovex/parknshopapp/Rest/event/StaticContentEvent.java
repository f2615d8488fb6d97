/*
 * Carries a GeneralData response; getResponse gives null until setResponse is called.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.GeneralData;

public class StaticContentEvent extends BaseEvent {
    GeneralData response;

    public GeneralData getResponse() {
        return response;
    }

    public void setResponse(GeneralData response) {
        this.response = response;
    }
}
