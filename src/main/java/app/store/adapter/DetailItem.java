/*
 * Stores five of the nine constructor arguments. The subtitle field takes the description
 * argument, while the subtitle, currency, originalGoodsId and tagSign arguments are not kept.
 */
package app.store.adapter;

public class DetailItem {
    public String id;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String price;

    public DetailItem(String id,
               String subtitle,
               String title,
               String description,
               String imageUrl,
               String price,
               String currency,
               String originalGoodsId,
               String tagSign) {

        this.id = id;
        this.title = title;
        this.subtitle = description;
        this.imageUrl = imageUrl;
        this.price = price;
    }
}
