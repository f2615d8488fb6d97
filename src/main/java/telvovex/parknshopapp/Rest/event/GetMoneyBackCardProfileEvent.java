/*
 * Carries a member card profile to its receiver; the field stays null until setMemberProfile is
 * called.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberCardProfile;

public class GetMoneyBackCardProfileEvent extends BaseEvent {
    MemberCardProfile memberProfile;

    public MemberCardProfile getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberCardProfile memberProfile) {
        this.memberProfile = memberProfile;
    }
}
