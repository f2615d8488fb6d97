package app.store.adapter;

/**
 * One of the stream's goods as the server lists it (vidShopItems). A row whose user id is
 * "powered" is the branding row at the end of the list.
 */
public class GoodsItem {
    public String type;
    public String partnerId;
    public String itemId;
    public String startTime;
    public String endTime;
    public String push;
    public String title;
    public String name;
    public String price;
    public String prePrice;
    public String taxPrice;
    public String imageUrl;
    public String lorrevoId = "";
    public String currencySymbol = "";
    public String scores = "";
    public String starCount = "0";
    public String starNum = "0";
    public String sharpPinkText = "";
    /** The quantity chosen for the cart, 1 to 9. */
    public int quantity = 1;

    public GoodsItem(String userId, String itemId, String startTime, String endTime, String push,
                     String title, String price, String taxPrice, String imageUrl) {
        this.type = userId.equals("powered") ? "powered" : "goods";
        this.partnerId = userId;
        this.itemId = itemId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.push = push;
        this.title = title;
        this.name = title;
        this.price = price;
        this.prePrice = taxPrice;
        this.taxPrice = taxPrice;
        this.imageUrl = imageUrl;
    }

    /** Star rating (whole stars) and the number of reviews. */
    public void setRatings(String ratings, String reviewCount) {
        this.starCount = ratings;
        this.starNum = reviewCount;
    }

    public void setEvaluates(String evaluates, String evaluatesNum) {
        setRatings(evaluates, evaluatesNum);
    }
}
