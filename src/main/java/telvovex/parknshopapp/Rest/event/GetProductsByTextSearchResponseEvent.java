/*
 * Carries a TextSearchResponse with BaseEvent's outcome fields. getTextSearchResponse returns the
 * exact object that was set, or null when none was.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.TextSearchResponse;

public class GetProductsByTextSearchResponseEvent extends BaseEvent {
    TextSearchResponse textSearchResponse;

    public TextSearchResponse getTextSearchResponse() {
        return textSearchResponse;
    }

    public void setTextSearchResponse(TextSearchResponse textSearchResponse) {
        this.textSearchResponse = textSearchResponse;
    }
}
