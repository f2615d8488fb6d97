package telvovex.parknshopapp;

/**
 * The app's settings of the moment, shared by its screens.
 */
public class AppConfig2 {
    public static String language = "en";
}
