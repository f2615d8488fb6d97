package telvovex.parknshopapp.Model;

public class CartResponse extends BaseStatus {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String cartId;
        int totalItems;

        public String getCartId() {
            return cartId;
        }

        public int getTotalItems() {
            return totalItems;
        }
    }
}
