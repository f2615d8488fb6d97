/*
 * Request body that carries only the integer store id for an EDM search.
 */
package telvovex.parknshopapp.Model;

public class EdmSearchBody {
    private int store_id;

    public EdmSearchBody(int store_id) {
        this.store_id = store_id;
    }
}
