/*
 * Declares no fields, so reading any JSON into it keeps nothing.
 */
package telvovex.parknshopapp.Model;

public class WishListProductCodesResponse {
}
