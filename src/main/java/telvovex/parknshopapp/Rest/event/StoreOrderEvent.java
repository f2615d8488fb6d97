/*
 * Carries a list of store orders.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.StoreOrdersResponse;

public class StoreOrderEvent extends BaseEvent {

    /**
     * There is no getter, so receivers read this public field directly after setResponse.
     */
    public ArrayList<StoreOrdersResponse.StoreOrder> res;

    public void setResponse(ArrayList<StoreOrdersResponse.StoreOrder> res) {
        this.res = res;
    }

}
