package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.StoreListResponse;

/** A store's marker tapped, on the map or from the list. */
public class OnMarkerPressedEvent extends BaseEvent {
    StoreListResponse.Store store;

    public StoreListResponse.Store getStore() {
        return store;
    }

    public void setStore(StoreListResponse.Store store) {
        this.store = store;
    }
}
