/*
 * Event object that holds one ColorListResponse. Whoever builds it stores the response with the
 * setter, and its receiver reads the same response back with the getter.
 */
package telvovex.parknshopapp.Watson.rest.event;

import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Watson.Model.ColorListResponse;

/** The hair colours of the try-on palette. */
public class ColorListEvent extends BaseEvent {
    ColorListResponse colorListResponse;

    public ColorListResponse getColorListResponse() {
        return colorListResponse;
    }

    public void setColorListResponse(ColorListResponse colorListResponse) {
        this.colorListResponse = colorListResponse;
    }
}
