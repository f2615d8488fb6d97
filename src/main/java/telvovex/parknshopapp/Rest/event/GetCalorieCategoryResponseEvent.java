/*
 * Wraps a CalorieCategoryResponse with BaseEvent's success and error details. Unlike
 * GetCalorieCategoryIdResponseEvent it carries no category id, and the response is null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CalorieCategoryResponse;

public class GetCalorieCategoryResponseEvent extends BaseEvent {
    CalorieCategoryResponse calorieCategoryResponse;

    public CalorieCategoryResponse getCalorieCategoryResponse() {
        return calorieCategoryResponse;
    }

    public void setCalorieCategoryResponse(CalorieCategoryResponse calorieCategoryResponse) {
        this.calorieCategoryResponse = calorieCategoryResponse;
    }
}
