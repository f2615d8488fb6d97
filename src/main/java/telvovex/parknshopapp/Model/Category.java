package telvovex.parknshopapp.Model;

public class Category {

    public static class SubCategory {
    }
}
