/*
 * Holds a list of pharmacy advice items, each a bean read through getters. Several getters replace
 * a null field with an empty string or an empty list, so callers get no null from them. The rest
 * return the field as stored.
 */
package telvovex.parknshopapp.Model;

import android.text.TextUtils;

import java.util.ArrayList;

public class PharmacyAdviceItemResponse extends BaseStatus {
    public ArrayList<PharmacyAdviceListItem> data = new ArrayList<>();

    public static class PharmacyAdviceListItem {
        private String name;
        private String url;
        private String title;
        private int id;
        private String updatedAt;
        private String contentType;
        private String image;
        private String content;
        private String description;
        private String tcTitle;
        private String key;
        private ArrayList<PromotionResponse.Data.ImageVOList> imageVOList = new ArrayList<>();

        /**
         * Returns a new empty list when the field is null. That list is not stored, so anything
         * added to it is lost.
         */
        public ArrayList<PromotionResponse.Data.ImageVOList> getImageVOList() {
            return (null == imageVOList) ? new ArrayList<PromotionResponse.Data.ImageVOList>() : imageVOList;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns "" for a null name, so setName(null) reads back as "".
         */
        public String getNameEn() {
            return (null == name) ? "" : name;
        }

        /**
         * The url, updatedAt, contentType and image getters do not replace null, so each may
         * return null.
         */
        public String getUrl() {
            return url;
        }

        public String getTitleEn() {
            return (null == title) ? "" : title;
        }

        public int getId() {
            return id;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getContentType() {
            return contentType;
        }

        public String getImage() {
            return image;
        }

        public String getContentEn() {
            return (null == content) ? "" : content;
        }

        public String getDescription() {
            return (null == description) ? "" : description;
        }

        public String getTcTitle() {
            return (null == tcTitle) ? "" : tcTitle;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either case returns "". The
         * result matches the plain null checks used in the other getters.
         */
        public String getKey() {
            return TextUtils.isEmpty(key) ? "" : key;
        }
    }
}
