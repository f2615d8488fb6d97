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

    /** The language as the web pages name it ("en", "zt" or "zh"). */
    public static String languageCode = "en";
    public static String paymentLocale = "en";
    public static String currentRegion = "HK";
    public static String regionWithoutRedemption = "CN";
    public static String storeRegion = "HK";
    public static String storeListType = "all";
    public static String storeLocatorRoute = "storeLocator";

    public static String deliveryModeLorrevoGo = "LorrevoGo";
    public static String deliveryModeLorrevoGoExpress = "LorrevoGoExpress";
    public static String lorrevoGoDeliveryMode = deliveryModeLorrevoGo;
    public static boolean isLorrevoGo = false;
    public static boolean lorrevoGoMode = false;
    public static boolean lorrevoGoSelected = false;
    public static boolean lorrevoGoFormEnabled = false;

    public static String paymentMethod;
    public static String selectedPaymentMethod;
    public static String checkoutInfo = "";
    public static String pendingOrderId = "";
    public static boolean isFreeGiftAdding = false;
    public static boolean skipCartReload = false;
    public static boolean showDuplicateError = false;
    public static boolean addingNotifyMeItems = false;

    public static boolean isRegisterSuccess = false;
    public static boolean purchaseCardRegistered = false;
    public static boolean productReviewSubmitted = false;
    /** The member card screen keeps the fetched card profile in the session. */
    public static boolean storeProfileEnabled = true;
    public static boolean storeProfileSuppressed = false;
    /** The registration switches mirror the member's stored preferences. */
    public static boolean useSessionFlags = false;

    /** A screen a link asked for before the app was up, and what goes with it. */
    public static String pendingRoute;
    public static String pendingTarget;
    public static String pendingListId;
    public static String pendingExtra;
    public static String returnRoute;

    // ---- checkout delivery ----
    /** The stores picked for click & collect on the delivery step, and the one chosen of them. */
    public static ArrayList<telvovex.parknshopapp.Model.StoreListResponse.Store> pickUpStores;
    public static telvovex.parknshopapp.Model.StoreListResponse.Store selectedPickUpStore;
}
