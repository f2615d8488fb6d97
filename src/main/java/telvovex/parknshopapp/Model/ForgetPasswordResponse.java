/*
 * Carries a result, description messages, a return string, a question, a token and a nested
 * customer holding one phase string. Apart from the public fields, the class only reads these
 * values.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class ForgetPasswordResponse {
    private String result;
    private ArrayList<String> descriptions = new ArrayList<>();
    public String returnString;
    /** The member's security question, and the reset token once it is answered (forgotten e-mail). */
    String question;
    String token;
    public Customer customer;

    public String getResult() {
        return result;
    }

    /**
     * Never returns null. A null list yields a fresh empty list that is not stored, so changes
     * made to it are lost.
     */
    public ArrayList<String> getDescriptions() {
        return descriptions==null ? new ArrayList<String>() : descriptions;
    }

    public String getReturnString() {
        return returnString;
    }

    public String getQuestion() {
        return question;
    }

    public String getToken() {
        return token;
    }

    /**
     * Inner (non-static) class, so each instance needs an enclosing ForgetPasswordResponse.
     */
    public class Customer {
        public String iwaMemberPhase;

    }
}
