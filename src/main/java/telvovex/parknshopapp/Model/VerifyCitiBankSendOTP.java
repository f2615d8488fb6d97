/*
 * Adds one read-only boolean, verifySuccess, to what ErrorCode provides.
 */
package telvovex.parknshopapp.Model;

public class VerifyCitiBankSendOTP extends ErrorCode {

    private boolean verifySuccess;

    public boolean isVerifySuccess() {
        return verifySuccess;
    }
}
