/*
 * Nests the row type for an order's product lines under OnlineRecords.OnlineRecord, inside a class
 * that extends ErrorCode and adds no fields of its own. Each line carries a product code and a
 * list of images, each image holding a url, format and image type.
 */
package telvovex.parknshopapp.Model;

public class OnlineRecords extends ErrorCode {

    public static class OnlineRecord {

        /** One product line of an order, with its pictures. */
        public static class IwaOrderEntryHistoryDataList {
            String productCode;
            /**
             * images has no initializer, so it is null, not empty, when the answer carries none;
             * check it before iterating.
             */
            java.util.ArrayList<Images> images;

            public String getProductCode() {
                return productCode;
            }

            public java.util.ArrayList<Images> getImages() {
                return images;
            }

            public static class Images {
                String url;
                String format;
                String imageType;

                public String getUrl() {
                    return url;
                }

                public String getFormat() {
                    return format;
                }

                public String getImageType() {
                    return imageType;
                }
            }
        }
    }
}
