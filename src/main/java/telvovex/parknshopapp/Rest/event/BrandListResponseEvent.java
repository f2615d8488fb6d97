/*
 * Wraps a BrandListResponse with BaseEvent's outcome fields. getBrandListResponse returns the
 * reference exactly as it was set, or null before any set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.BrandListResponse;

public class BrandListResponseEvent extends BaseEvent {
    BrandListResponse brandListResponse;

    public BrandListResponse getBrandListResponse() {
        return brandListResponse;
    }

    public void setBrandListResponse(BrandListResponse brandListResponse) {
        this.brandListResponse = brandListResponse;
    }
}
