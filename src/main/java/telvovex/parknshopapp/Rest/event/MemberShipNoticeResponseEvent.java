/*
 * Event that pairs one membership notice response with the type of page it belongs to; both fields
 * start null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.MemberShipNoticeResponse;

/** A membership notice page (its type: memberBenefit, memberOffers, ...) with its content. */
public class MemberShipNoticeResponseEvent extends BaseEvent {
    /**
     * Stored and returned as given, with no null default, so a getter call before setType gives
     * null.
     */
    String type;
    MemberShipNoticeResponse memberShipNoticeResponse;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MemberShipNoticeResponse getMemberShipNoticeResponse() {
        return memberShipNoticeResponse;
    }

    public void setMemberShipNoticeResponse(MemberShipNoticeResponse memberShipNoticeResponse) {
        this.memberShipNoticeResponse = memberShipNoticeResponse;
    }
}
