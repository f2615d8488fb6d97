/*
 * Collects an order's product ratings into a request object. A caller fills ProductRating entries
 * with a product code, a comment and a rating, puts them in an OrderRatingForm list, and sets that
 * form on the request. An IwaOrderRatingForm can be set beside it. Each type has setters but no
 * getters, and any form or list that is never set stays null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** The ratings of an order's products as the review screen sends them. */
public class ProductRatingRequest {
    IwaOrderRatingForm iwaOrderRatingForm;
    OrderRatingForm orderRatingForm;

    public void setIwaOrderRatingForm(IwaOrderRatingForm iwaOrderRatingForm) {
        this.iwaOrderRatingForm = iwaOrderRatingForm;
    }

    public void setOrderRatingForm(OrderRatingForm orderRatingForm) {
        this.orderRatingForm = orderRatingForm;
    }

    public static class IwaOrderRatingForm {
        ArrayList<IwaProductRatings> iwaProductRatings;

        public void setIwaProductRatings(ArrayList<IwaProductRatings> iwaProductRatings) {
            this.iwaProductRatings = iwaProductRatings;
        }

        public static class IwaProductRatings {
        }
    }

    public static class OrderRatingForm {
        ArrayList<ProductRating> productRatings;

        public void setProductRatings(ArrayList<ProductRating> productRatings) {
            this.productRatings = productRatings;
        }
    }

    public static class ProductRating {
        String productCode;
        String comment;
        /**
         * The rating is held as text, not as a number, so this class places no limit on its range
         * or format.
         */
        String rating;

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }
    }
}
