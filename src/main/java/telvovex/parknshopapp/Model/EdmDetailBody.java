/*
 * Request body that carries only the integer id of one EDM detail.
 */
package telvovex.parknshopapp.Model;

public class EdmDetailBody {
    private int id;

    public EdmDetailBody(int id) {
        this.id = id;
    }
}
