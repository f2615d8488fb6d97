/*
 * Nests LuckyDrawInfo under results; neither level is initialized.
 */
package telvovex.parknshopapp.Model;

public class LuckyDrawInfoResponse extends BackendResponse {

    public Results results;

    public class Results{
        public LuckyDrawInfo lucky_draw_info;

    }
}
