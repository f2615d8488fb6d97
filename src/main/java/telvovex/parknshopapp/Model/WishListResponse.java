package telvovex.parknshopapp.Model;

public class WishListResponse extends ErrorCode {

    public static class Entry {
        private Product product;

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
