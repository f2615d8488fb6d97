/*
 * Event pairing a promotion item response with a free-form type string; neither setter checks its
 * argument.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.PromotionItemResponse;

public class PromotionItemEvent extends BaseEvent {
    /**
     * Plain string tag; getType gives null when it was never set.
     */
    String type;
    PromotionItemResponse promotionItemResponse;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PromotionItemResponse getPromotionItemResponse() {
        return promotionItemResponse;
    }

    public void setPromotionItemResponse(PromotionItemResponse promotionItemResponse) {
        this.promotionItemResponse = promotionItemResponse;
    }
}
