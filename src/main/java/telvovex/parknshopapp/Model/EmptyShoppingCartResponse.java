/*
 * Reply listing content items; each has title, description, content and type, start and end times,
 * a countdown flag, an order number, promotion ids and text, and a list of typed images.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class EmptyShoppingCartResponse extends BaseStatus {

    /**
     * Has no initializer, so data and getData can be null when nothing fills them.
     */
    public ArrayList<Data> data;

    public class Data {
        public String title;
        public String description;
        public String content;
        public String contentType;
        public String startTime;
        public String endTime;
        /**
         * Capitalized Id, unlike the other fields, is the value getId returns.
         */
        public int Id;

        /**
         * Getters ending in En return the plain fields as they are; no language is chosen here.
         */
        public String getDescriptionEn() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean getShowCountDown() {
            return showCountDown;
        }

        public boolean showCountDown;
        public int seq;

        /**
         * Inner class of Data, so each image entry needs an enclosing Data instance when created
         * in code.
         */
        public class ImageVOList {
            private int id;
            private String imageType;
            private String imageEn;

            public int getId() {
                return id;
            }

            public String getImageType() {
                return imageType;
            }

            public String getImageEn() {
                return imageEn;
            }
        }

        /**
         * Starts empty, so the image list is non-null unless something replaces it.
         */
        public ArrayList<ImageVOList> imageVOList = new ArrayList<>();

        public String getTitleEn() {
            return title;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentEn() {
            return content;
        }

        public int getPromotionCatId() {
            return promotionCatId;
        }

        public String getPromotionEn() {
            // Replaces a null promotionEn with "" on first read and stores it, so later reads and
            // direct field access also see "".
            if (promotionEn == null)
                promotionEn = "";
            return promotionEn;
        }

        public int promotionCatId;
        public String promotionEn;

        public int getId() {
            return Id;
        }

        public int promotionId;

        public int getPromotionId() {
            return promotionId;
        }

        public int getSeq() {
            return seq;
        }

    }

    public ArrayList<Data> getData() {
        return data;
    }
}
