package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ForgetPasswordResponse;

/** The answer to a forgotten-password request (a reset code sent by e-mail or SMS). */
public class ForgetPasswordEvent extends BaseEvent {
    ForgetPasswordResponse forgetPasswordResponse;

    public ForgetPasswordResponse getForgetPasswordResponse() {
        return forgetPasswordResponse;
    }

    public void setForgetPasswordResponse(ForgetPasswordResponse forgetPasswordResponse) {
        this.forgetPasswordResponse = forgetPasswordResponse;
    }
}
