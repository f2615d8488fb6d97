/*
 * Plain JSON-mapped beans for OnePass regions. The fields have no setters and are filled by Gson
 * from the region list, and @SerializedName maps each JSON "message" key onto a messageX field. A
 * region takes its circle from RegionBean and adds its id, name, entry messages and campaigns.
 * Each campaign carries a PushDetail for its notification. CampaignBean alone has a full
 * constructor, so a campaign can also be built in code, and any changed value, such as a new
 * sentTime, needs a new instance.
 */
package com.lorrevo.onePass.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A OnePass region: its id (the geofence request id), name, the messages shown on entering it and,
 * for a campaign region, the geofencing campaigns it runs.
 */
public class OnePassRegionBean extends RegionBean {
    private int id;
    private String name;
    /**
     * The JSON key "message" holds a list of objects, each with its own "message" text read by
     * Message.
     */
    @SerializedName("message")
    private List<Message> messageX;
    private List<CampaignBean> geofencingCampaignVOList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Message> getMessageX() {
        return messageX;
    }

    public List<CampaignBean> getGeofencingCampaignVOList() {
        return geofencingCampaignVOList;
    }

    /**
     * Wraps one entry message, as the JSON gives each message as an object rather than a bare
     * string.
     */
    public static class Message {
        @SerializedName("message")
        private String messageX;

        public String getMessageX() {
            return messageX;
        }
    }

    /**
     * A geofencing campaign: valid between two times (epoch milliseconds), sent "one-time-only",
     * "daily" or "everytime"; sentTime is when the app last sent it.
     */
    public static class CampaignBean {
        private String campaignId;
        private String schema;
        private String action;
        private String actionType;
        private PushDetail pushDetail;
        private long validStartDate;
        private long validEndDate;
        private String frequency;
        private long sentTime;

        /**
         * Takes every field in declaration order; with no setters, this is the only way to give a
         * campaign values other than those parsed.
         */
        public CampaignBean(String campaignId, String schema, String action, String actionType,
                            PushDetail pushDetail, long validStartDate, long validEndDate,
                            String frequency, long sentTime) {
            this.campaignId = campaignId;
            this.schema = schema;
            this.action = action;
            this.actionType = actionType;
            this.pushDetail = pushDetail;
            this.validStartDate = validStartDate;
            this.validEndDate = validEndDate;
            this.frequency = frequency;
            this.sentTime = sentTime;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public String getSchema() {
            return schema;
        }

        public String getAction() {
            return action;
        }

        public String getActionType() {
            return actionType;
        }

        public PushDetail getPushDetail() {
            return pushDetail;
        }

        public long getValidStartDate() {
            return validStartDate;
        }

        public long getValidEndDate() {
            return validEndDate;
        }

        public String getFrequency() {
            return frequency;
        }

        public long getSentTime() {
            return sentTime;
        }
    }

    /** The campaign's notification: title, message and an optional image. */
    public static class PushDetail {
        private String title;
        @SerializedName("message")
        private String messageX;
        /**
         * An absent imageUrl key leaves this empty default, so getImageUrl returns an empty string
         * rather than null for a notification without an image.
         */
        private String imageUrl = "";

        public String getTitle() {
            return title;
        }

        public String getMessageX() {
            return messageX;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
