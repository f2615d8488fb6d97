package telvovex.parknshopapp;

import com.orhanobut.hawk.Hawk;

/**
 * The shopping session: the guest cart kept across starts.
 */
public class SessionManager {

    public static void reset() {
        AppConfig2.isLoggedIn = false;
    }

    public static String getCartId() {
        return Hawk.get("cartId", null);
    }

    public static void setCartId(String cartId) {
        Hawk.put("cartId", cartId);
    }
}
