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

    /** The request the answer is for ("sms" for a changed mobile number's code). */
    String type;

    public String getType() {
        if (type == null)
            type = "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
