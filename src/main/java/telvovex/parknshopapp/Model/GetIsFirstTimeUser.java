/*
 * Adds one boolean flag to ErrorCode; it reads false unless set.
 */
package telvovex.parknshopapp.Model;

public class GetIsFirstTimeUser extends ErrorCode {
    private boolean isFirstTimeUser;

    public boolean isFirstTimeUser() {
        return isFirstTimeUser;
    }
}
