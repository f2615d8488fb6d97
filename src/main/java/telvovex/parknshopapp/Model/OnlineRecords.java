package telvovex.parknshopapp.Model;

public class OnlineRecords extends ErrorCode {

    public static class OnlineRecord {

        public static class IwaOrderEntryHistoryDataList {
        }
    }
}
