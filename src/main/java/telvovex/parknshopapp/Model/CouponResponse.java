package telvovex.parknshopapp.Model;

public class CouponResponse extends BaseStatus {

    public static class Data {
    }
}
