/*
 * Carries a general result response; getResponse returns null until setResponse stores one.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.GeneralResultResponse;

public class SetOrdererInfoEvent extends BaseEvent {
    GeneralResultResponse response;

    public GeneralResultResponse getResponse() {
        return response;
    }

    public void setResponse(GeneralResultResponse generalResultResponse) {
        this.response = generalResultResponse;
    }
}
