/*
 * Wraps the OTP verification result for its receiver.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.VerifyCitiBankSendOTP;

public class GetVerifyCitiBankOTPEvent extends BaseEvent {
    VerifyCitiBankSendOTP response;

    public VerifyCitiBankSendOTP getResponse() {
        // Callers never get null here: while response is unset, a new empty model is built on
        // every call.
        if (response == null)
            return new VerifyCitiBankSendOTP();
        return response;
    }

    public void setResponse(VerifyCitiBankSendOTP response) {
        this.response = response;
    }
}
