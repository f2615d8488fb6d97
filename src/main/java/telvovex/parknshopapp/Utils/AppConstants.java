package telvovex.parknshopapp.Utils;

/** The keys the app keeps its lists under in its local store. */
public class AppConstants {
    public static final String STATIC_GROCERY_LISTS = "staticGroceryLists";
    public static final String USER_WISH_LISTS = "userWishLists";
    public static final String STORE_LIST = "storeList";
}
