/*
 * Adapter event adding one OnlineRecords.OnlineRecord, a nested type, to the inherited position.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.OnlineRecords;

public class OrderHistoryListAdapterItemOnClickEvent extends BaseAdapterEvent {

    /**
     * Null until setOnlineRecord is called.
     */
    OnlineRecords.OnlineRecord onlineRecord;


    public void setOnlineRecord(OnlineRecords.OnlineRecord onlineRecord) {
        this.onlineRecord = onlineRecord;
    }

    public OnlineRecords.OnlineRecord getOnlineRecord() {
        return onlineRecord;
    }
}
