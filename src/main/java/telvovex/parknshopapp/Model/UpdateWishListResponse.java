/*
 * Holds a single read-only return string with no other state.
 */
package telvovex.parknshopapp.Model;

public class UpdateWishListResponse {
    private String returnString;

    public String getReturnString() { return returnString; }
}
