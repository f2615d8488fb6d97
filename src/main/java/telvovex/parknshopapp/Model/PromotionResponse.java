package telvovex.parknshopapp.Model;

public class PromotionResponse extends BaseStatus {

    public static class Data {
        public int id;
        public String type;
        public String title;
        public String image;

        public static class ImageVOList {
        }
    }
}
