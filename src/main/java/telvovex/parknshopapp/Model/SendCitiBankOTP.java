/*
 * Adds one read-only boolean, sendSuccess, to what ErrorCode provides; nothing here assigns it.
 */
package telvovex.parknshopapp.Model;

public class SendCitiBankOTP extends ErrorCode {

    private boolean sendSuccess;

    public boolean isSendSuccess() {
        return sendSuccess;
    }
}
