/*
 * Carries the list of security questions; the getter returns null before the setter runs, and
 * afterwards the same list that was passed in.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.List;

import telvovex.parknshopapp.Model.SecurityQuestion;

public class SecurityQuestionEvent extends BaseEvent {

    List<SecurityQuestion> securityQuestionResponse;

    public void setSecurityQuestionResponse(List<SecurityQuestion> securityQuestionResponse) {
        this.securityQuestionResponse = securityQuestionResponse;
    }

    public List<SecurityQuestion> getSecurityQuestionResponse() {
        return securityQuestionResponse;
    }
}
