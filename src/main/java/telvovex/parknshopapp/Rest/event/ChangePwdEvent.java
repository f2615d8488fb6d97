/*
 * Carries a ChangePwdResponse with BaseEvent's success flag and message. The getter hands back the
 * same object that was set, or null if none was.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ChangePwdResponse;

/** The answer to a password change. */
public class ChangePwdEvent extends BaseEvent {
    ChangePwdResponse changePwdResponse;

    public ChangePwdResponse getChangePwdResponse() {
        return changePwdResponse;
    }

    public void setChangePwdResponse(ChangePwdResponse changePwdResponse) {
        this.changePwdResponse = changePwdResponse;
    }
}
