/*
 * Event wrapping a single promotion response; the field starts null, and the getter returns the
 * reference last set, unchecked.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.PromotionResponse;

/** A category's promotions (Navigator.loadPromotions). */
public class PromotionEvent extends BaseEvent {
    PromotionResponse promotionResponse;

    public PromotionResponse getPromotionResponse() {
        return promotionResponse;
    }

    public void setPromotionResponse(PromotionResponse promotionResponse) {
        this.promotionResponse = promotionResponse;
    }
}
