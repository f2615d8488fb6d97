/*
 * Record of a keyed, titled, typed value with an image, an id, a sorting rank and an edit time.
 */
package telvovex.parknshopapp.Model;

public class Meta {
    public FeatureImage image;
    public String key;
    public String title;
    public String value;
    public String type;
    public int id;
    public int sorting_rank;
    public String edit_datetime;
}
