package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ForgetPasswordResponse;

/** The answer to a forgotten registered e-mail or password reset request. */
public class ForgetEmailEvent extends BaseEvent {
    ForgetPasswordResponse response = new ForgetPasswordResponse();

    public ForgetPasswordResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordResponse response) {
        this.response = response;
    }
}
