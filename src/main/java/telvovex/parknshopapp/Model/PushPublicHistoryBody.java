/*
 * Request body holding one offset, fixed at construction with no setter.
 */
package telvovex.parknshopapp.Model;

public class PushPublicHistoryBody {

    public PushPublicHistoryBody(int offset) {
        this.offset = offset;
    }

    private int offset;


}
