package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class Product implements Serializable {
    String name;
    String brand;

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brand;
    }

    public static class SubscriptionOffer implements Serializable {
    }
}
