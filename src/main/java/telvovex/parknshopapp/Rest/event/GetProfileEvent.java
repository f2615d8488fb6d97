package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberProfile;

/** The signed-in member's profile as the back end sends it. */
public class GetProfileEvent extends BaseEvent {
    MemberProfile memberProfile;

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }
}
