package telvovex.parknshopapp.Model;

public class PromotionResponse extends BaseStatus {

    public static class Data {

        public static class ImageVOList {
        }
    }
}
