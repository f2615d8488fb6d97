/*
 * Pairs a drawer entry's display title with a tag string, both set once and public.
 */
package telvovex.parknshopapp.Model;

public class CouponDrawerItem {
    public String title;
    public String tag;

    public CouponDrawerItem(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }
}
