package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {
    public String code;
    String name;
    String brand;
    String packSize;
    String image;
    Price price;
    boolean inStock;
    int maxOrderQuantity;
    ArrayList<String> iwaPromotionsData;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brand;
    }

    public String getPnsContentSizeUnit() {
        return packSize;
    }

    public String getThumbnail() {
        return image;
    }

    /** The shown price, e.g. "HK$12.90". */
    public String getPrice() {
        return price == null ? "" : price.getFormattedPrice();
    }

    public boolean hasStock() {
        return inStock;
    }

    public int getMaxAllowedBuyQty() {
        return maxOrderQuantity;
    }

    /** The promotions the product takes part in. */
    public ArrayList<String> appliedIwaPromotionsgetIwaPromotionsData() {
        return iwaPromotionsData;
    }

    public static class SubscriptionOffer implements Serializable {
    }
}
