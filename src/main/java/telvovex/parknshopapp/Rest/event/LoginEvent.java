package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberProfile;

/** The answer to signing in: the member's profile when it went through. */
public class LoginEvent extends BaseEvent {
    MemberProfile memberProfile;

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }
}
