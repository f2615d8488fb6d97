/*
 * Carries online stock records.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.OnlineRecords;

public class RequestOnlineStockRecordsEvent extends BaseEvent {
    OnlineRecords onlineRecords;

    public void setOnlineRecords(OnlineRecords onlineRecords) {
        this.onlineRecords = onlineRecords;
    }

    public OnlineRecords getOnlineRecords() {
        // Creates and stores an empty OnlineRecords on first use, so every later call returns that
        // same non-null instance.
        if (onlineRecords == null)
            onlineRecords = new OnlineRecords();
        return onlineRecords;
    }
}
