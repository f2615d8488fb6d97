/*
 * Carries an online record detail together with a type string that tells receivers where the
 * request came from.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.OnlineRecordDetail;

public class RequestOnlineRecordDetailEvent extends BaseEvent {

    /**
     * Lets senders and receivers share one literal for type instead of repeating it.
     */
    public static final String HISTORY = "history";

    OnlineRecordDetail onlineRecordDetail;
    String type; // source of the request, e.g. HISTORY
    public void setOnlineRecordDetail(OnlineRecordDetail onlineRecordDetail) {
        this.onlineRecordDetail = onlineRecordDetail;
    }

    public OnlineRecordDetail getOnlineRecordDetail() {
        return onlineRecordDetail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
