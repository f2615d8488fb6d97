package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberProfile;

public class UpdateProfileEvent extends BaseEvent {
    MemberProfile memberProfile;

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }
}
