package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.SendCitiBankOTP;

/** The answer to sending the bank's one-time code to the card holder's mobile. */
public class GetCitiBankSendOTPEvent extends BaseEvent {
    SendCitiBankOTP response;

    public SendCitiBankOTP getResponse() {
        if (response == null)
            return new SendCitiBankOTP();
        return response;
    }

    public void setResponse(SendCitiBankOTP response) {
        this.response = response;
    }

    /** The server's message of a failed send. */
    public String getErrorMessages() {
        return getMessage();
    }
}
