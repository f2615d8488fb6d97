/*
 * Event holding one recipe list response in remoteResponse; it starts null and is returned as last
 * set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.RecipeListResponse;

public class RecipeListResponseEvent extends BaseEvent {
    RecipeListResponse remoteResponse;

    public RecipeListResponse getRemoteResponse() {
        return remoteResponse;
    }

    public void setRemoteResponse(RecipeListResponse remoteResponse) {
        this.remoteResponse = remoteResponse;
    }
}
