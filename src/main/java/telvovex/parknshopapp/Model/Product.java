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
    String variantType;
    ArrayList<BaseOption> baseOptions;
    ArrayList<VariantOption> variantOptions = new ArrayList<>();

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

    public String getProductImageUrl() {
        return image;
    }

    /** The shown price, e.g. "HK$12.90". */
    public String getPrice() {
        return price == null ? "" : price.getFormattedPrice();
    }

    public boolean hasStock() {
        return inStock;
    }

    /** The price's full details (member and former price). */
    public Price getPriceData() {
        return price;
    }

    /** The members' ratings: their average (0-5) and how many there are. */
    double averageRating;
    int numberOfReviews;

    public double getAverageRating() {
        return averageRating;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public int getMaxAllowedBuyQty() {
        return maxOrderQuantity;
    }

    /** The promotions the product takes part in. */
    public ArrayList<String> appliedIwaPromotionsgetIwaPromotionsData() {
        return iwaPromotionsData;
    }

    /** "ColorVariant", "SizeVariant" or another kind of variant. */
    public String getVariantType() {
        return variantType;
    }

    public ArrayList<BaseOption> getBaseOptions() {
        return baseOptions;
    }

    /** The product's own variants, each with its brand and stock. */
    public ArrayList<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    /** The variants of a product (colours or sizes). */
    public static class BaseOption implements Serializable {
        ArrayList<VariantOption> options;

        public ArrayList<VariantOption> getOptions() {
            return options;
        }
    }

    public static class VariantOption implements Serializable {
        String code;
        String igcContentSizeUnit;
        String igcBrandName;
        StockLevelStatus stockLevelStatus;
        ArrayList<VariantOptionQualifier> variantOptionQualifiers;

        public String getIgcBrandName() {
            return igcBrandName;
        }

        public StockLevelStatus getStockLevelStatus() {
            return stockLevelStatus;
        }

        public String getCode() {
            return code;
        }

        public String getIgcContentSizeUnit() {
            return igcContentSizeUnit;
        }

        public ArrayList<VariantOptionQualifier> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }
    }

    /** "inStock", "lowStock" or "outOfStock". */
    public static class StockLevelStatus implements Serializable {
        String code;

        public String getCodeLowerCase() {
            return code == null ? "" : code.toLowerCase();
        }
    }

    /** One property of a variant, e.g. qualifier "colorHexCode" with value "#C0392B". */
    public static class VariantOptionQualifier implements Serializable {
        String qualifier;
        String value;

        public String getQualifier() {
            return qualifier;
        }

        public String getValue() {
            return value;
        }
    }

    /** A subscription plan offered for the product: its delivery frequency and its offer text. */
    public static class SubscriptionOffer implements Serializable {
        DeliveryFrequency deliveryFrequency;
        String promoOfferText;

        public DeliveryFrequency getDeliveryFrequency() {
            return deliveryFrequency;
        }

        public String getPromoOfferText() {
            return promoOfferText;
        }

        String period;

        public String getPeriod() {
            return period;
        }

        // ---- subscription offers ----
        /** The plan's key, sent back when the plan is chosen. */
        String pk;

        public String getPk() {
            return pk;
        }

        public static class DeliveryFrequency implements Serializable {
            String id;
            String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    // ---- catalog ----
    public void setCode(String code) {
        this.code = code;
    }

    // ---- checkout ----
    ArrayList<SubscriptionOffer> subscriptionOffer = new ArrayList<>();

    public ArrayList<SubscriptionOffer> getSubscriptionOffer() {
        return subscriptionOffer;
    }

    // ---- subscription offers ----
    /** Whether the product can be bought on subscription (its plans in subscriptionOffer). */
    boolean subscribable;

    public boolean isSubscribable() {
        return subscribable;
    }

    public String getImageUrl() {
        return image;
    }

    /** The brand the product is sold under (its name), and the same name as the IGC data gives it. */
    public BrandData getBrandData() {
        return brand == null ? null : new BrandData(brand);
    }

    public String getIgcBrandName() {
        return brand;
    }

    public static class BrandData implements Serializable {
        final String name;

        BrandData(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
