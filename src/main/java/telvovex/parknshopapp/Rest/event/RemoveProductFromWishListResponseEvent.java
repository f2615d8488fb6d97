/*
 * Carries the result of a wish list removal: a code string and the update response.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.UpdateWishListResponse;

public class RemoveProductFromWishListResponseEvent extends BaseEvent {
    /**
     * Set separately from the response, so either one can be present without the other.
     */
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    UpdateWishListResponse updateWishListResponse;

    public void setUpdateWishListResponse(UpdateWishListResponse updateWishListResponse) {
        this.updateWishListResponse = updateWishListResponse;
    }

    public UpdateWishListResponse getUpdateWishListResponse() {
        return updateWishListResponse;
    }
}
