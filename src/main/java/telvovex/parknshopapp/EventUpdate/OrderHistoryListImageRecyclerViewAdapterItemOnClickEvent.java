/*
 * Adapter event adding one IwaOrderEntryHistoryDataList, a type nested two levels inside
 * OnlineRecords, to the inherited position.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.OnlineRecords;

public class OrderHistoryListImageRecyclerViewAdapterItemOnClickEvent extends BaseAdapterEvent {

    /**
     * Null until the setter runs; the getter returns the stored reference unchanged.
     */
    OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList iwaOrderEntryHistoryDataList;


    public void setIwaOrderEntryHistoryDataList(OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList iwaOrderEntryHistoryDataList) {
        this.iwaOrderEntryHistoryDataList = iwaOrderEntryHistoryDataList;
    }

    public OnlineRecords.OnlineRecord.IwaOrderEntryHistoryDataList getIwaOrderEntryHistoryDataList() {
        return this.iwaOrderEntryHistoryDataList;
    }
}
