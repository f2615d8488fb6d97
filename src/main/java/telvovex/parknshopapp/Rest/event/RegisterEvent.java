/*
 * Carries a registration member profile plus a free-form type string.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberProfile;

public class RegisterEvent extends BaseEvent {

    public String type;

    /**
     * Replaces a null type with an empty string and stores it, so this never returns null; direct
     * reads of the public field can still see null.
     */
    public String getType() {
        if (type == null)
            type = "";
        return type;
    }


    MemberProfile memberProfile;

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }
}
