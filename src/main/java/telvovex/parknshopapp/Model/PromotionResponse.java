/*
 * Gson model of a promotion reply: the status fields inherited from BaseStatus plus a list of Data
 * entries. Each Data entry carries display text, an optional end time with a countdown flag, an
 * image set, a nested promotionList of PromotionList entries, and the reply's "items" array,
 * mapped to itemList through @SerializedName. PromotionList entries reuse Data.ImageVOList for
 * their images. The data, image-set and item lists start empty, so a reply that omits them yields
 * empty lists, while promotionList and imageVOList start null.
 */
package telvovex.parknshopapp.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotionResponse extends BaseStatus {

    /** A category's promotions (loadPromotions). */
    private ArrayList<Data> data = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list show in this
     * response.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        public int id;
        public String type;
        public String title;
        public String image;
        /** What a tap opens: "promotion", "sgpromotion", "onlinepromotion" (its products) or a category's content type. */
        String contentType;
        String content;
        /**
         * Two spellings of the English title are kept apart, and each getter returns only its own
         * field, so a reply that uses one spelling leaves the other null.
         */
        String title_en;
        String titleEn;
        String description;
        /**
         * The end time stays as the reply's raw text, and nothing here parses it.
         */
        String endTime;
        boolean showCountDown;
        ArrayList<PromotionImageSet> promotionImageSet = new ArrayList<>();
        /** A category's promotions, as loadNews answers them. */
        ArrayList<PromotionList> promotionList;
        /** The news or health and beauty items, as the splash keeps them. */
        @SerializedName("items")
        public ArrayList<Item> itemList = new ArrayList<>();

        public String getContentType() {
            return contentType;
        }

        public String getContent() {
            return content;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setShowCountDown(boolean showCountDown) {
            this.showCountDown = showCountDown;
        }

        /**
         * A primitive boolean, so a reply without the flag reads as false.
         */
        public boolean getShowCountDown() {
            return showCountDown;
        }

        public ArrayList<PromotionImageSet> getPromotionImageSet() {
            return promotionImageSet;
        }

        public ArrayList<PromotionList> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(ArrayList<PromotionList> promotionList) {
            this.promotionList = promotionList;
        }

        public static class ImageVOList {
            int id;
            String imageType;
            String image;

            public int getId() {
                return id;
            }

            public String getImageType() {
                return imageType;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * The one-argument constructor fills only imageEn, which leaves type null and id 0.
         */
        public static class PromotionImageSet {
            public String type;
            public int id;
            public String imageEn;

            public PromotionImageSet() {
            }

            public PromotionImageSet(String imageEn) {
                this.imageEn = imageEn;
            }
        }

        /** A news or health and beauty item: its page opens in the web view. */
        public static class Item {
            String title;
            String image;
            String link;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }
        }
    }

    /** A promotion of a category's list, or a member-club entry the list shows the same way. */
    public static class PromotionList {
        public String title;
        public String titleEn;
        public String image;
        public String colorCode;
        String contentType;
        String contentEn;
        String description;
        String endTime;
        boolean showCountDown;
        /**
         * Each image entry carries an id, an image type and an image reference; the list stays
         * null when the reply has none.
         */
        public ArrayList<Data.ImageVOList> imageVOList;

        public String getTitle() {
            return title;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEn() {
            return contentEn;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean getShowCountDown() {
            return showCountDown;
        }
    }
}
