package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.GeneralResultResponse;

/** Answer to Navigator.checkChinaLevy: result "true" when the cart must accept the China levy terms. */
public class CheckChinaLevyEvent extends BaseEvent {
    GeneralResultResponse response;

    public GeneralResultResponse getResponse() {
        return response;
    }

    public void setResponse(GeneralResultResponse response) {
        this.response = response;
    }
}
