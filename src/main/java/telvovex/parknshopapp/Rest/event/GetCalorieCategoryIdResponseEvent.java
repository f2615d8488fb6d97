/*
 * Pairs a CalorieCategoryIdResponse with the category id it answers, alongside BaseEvent's
 * outcome. Both fields are null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;

/** The foods of one category, with the id of the category asked for. */
public class GetCalorieCategoryIdResponseEvent extends BaseEvent {
    /**
     * Held as a String, so match it against the requested id with equals rather than ==.
     */
    String categoryId;
    CalorieCategoryIdResponse calorieCategoryIdResponse;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CalorieCategoryIdResponse getCalorieCategoryIdResponse() {
        return calorieCategoryIdResponse;
    }

    public void setCalorieCategoryIdResponse(CalorieCategoryIdResponse calorieCategoryIdResponse) {
        this.calorieCategoryIdResponse = calorieCategoryIdResponse;
    }
}
