/*
 * Counts a password change as successful only when returnString equals exactly "success".
 */
package telvovex.parknshopapp.Model;

public class ChangePwdResponse extends ErrorCode {

    private String returnString;

    public boolean isSuccess() {
        return "success".equals(returnString);
    }
}
