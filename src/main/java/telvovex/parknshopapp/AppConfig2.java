package telvovex.parknshopapp;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.Advertisement;

/**
 * The app's settings of the moment, shared by its screens.
 */
public class AppConfig2 {
    public static String language = "en";
    public static String countryCode = "hk";

    public static boolean isLoggedIn = false;
    public static boolean launchFlag = false;
    public static String launchValue;

    public static String deliveryModeKey = "deliveryMode";
    public static boolean deliveryModeEnabled = true;
    public static String deliveryModeStandard = "standard";
    public static String deliveryModeChina = "china";
    public static String deliveryModeAlternative = "alternative";
    public static String currentDeliveryMode = deliveryModeStandard;
    public static boolean isAlternativeDelivery = false;

    public static boolean lorrevoGoEnabled = false;
    /** The Go address form reloads its district picker when another town is ticked. */
    public static boolean loadDistrictsOnTownChange = true;

    public static ArrayList<Advertisement> advertisement;

    // ---- catalog (issue 17) ----
    /** A link's pending target (e.g. a grocery list), its list id and extra, opened once by its screen. */
    public static String pendingTarget;
    public static String pendingListId;
    public static String pendingExtra;
    /** Set while the notify-me list's items are being put in the cart. */
    public static boolean addingNotifyMeItems = false;
    /** Whether an item already in the cart (E111048) is reported when added again. */
    public static boolean showDuplicateError = false;
    /** The kind of stores the store locator asks for: "all" or "pharmacy". */
    public static String storeListType = "all";
}
