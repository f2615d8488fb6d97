package telvovex.parknshopapp;

/**
 * Where the app's back end is: the "lorrevo.server" setting (the stand-in server on 127.0.0.1).
 */
public class AppConfig {
    /** Where the product pictures are: the back end's images. */
    public static String BASE_URL = getBaseUrl();
    public static String imageBaseUrl = getBaseUrl() + "/images/";
    public static String imageUrlPrefix = imageBaseUrl;
    public static String productImageBaseUrl = getBaseUrl() + "/images";
    public static String IMAGE_BASE_URL = imageBaseUrl;
    public static String SQUARE_IMAGE_BASE_URL = imageBaseUrl;
    public static String baseUrl = BASE_URL;

    public static String getBaseUrl() {
        return System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/telvovex";
    }
}
