/*
 * Event carrying a list of promotion data items; the setter keeps the caller's list itself, so
 * later changes to that list show through the getter.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.PromotionResponse;

public class NewPromotionEvent extends BaseEvent {
    ArrayList<PromotionResponse.Data> newPromotionResponse;

    public ArrayList<PromotionResponse.Data> getNewPromotionResponse() {
        return newPromotionResponse;
    }

    public void setNewPromotionResponse(ArrayList<PromotionResponse.Data> newPromotionResponse) {
        this.newPromotionResponse = newPromotionResponse;
    }
}
