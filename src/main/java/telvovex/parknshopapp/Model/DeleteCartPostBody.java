/*
 * Cart-update request body whose Form is created in the constructor, so callers can fill it at
 * once.
 */
package telvovex.parknshopapp.Model;

public class DeleteCartPostBody {
    public Form iwaWsCartUpdateForm;
    public DeleteCartPostBody(){
        iwaWsCartUpdateForm = new Form();
    }
}
