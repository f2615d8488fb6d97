package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class Product implements Serializable {

    public static class SubscriptionOffer implements Serializable {
    }
}
