package telvovex.parknshopapp;

import telvovex.parknshopapp.Model.PaymentResponse;
import telvovex.parknshopapp.Model.PurchaseCardData;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.SetPaymentGatewayEvent;
import telvovex.parknshopapp.Rest.event.SetShoppingCartTypeEvent;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.AddressesResponse;
import telvovex.parknshopapp.Rest.event.AddressesEvent;
import telvovex.parknshopapp.Rest.event.RequestAddAddressEvent;
import telvovex.parknshopapp.Rest.event.UpdateAddressEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import telvovex.parknshopapp.Rest.event.GetMoneyBackCardProfileEvent;
import telvovex.parknshopapp.Model.MemberCardProfile;
import telvovex.parknshopapp.Fragment.MemberZone.MemberPaymentFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberTransactionHistoryFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MyWalletFragment;
import telvovex.parknshopapp.Model.ProductRatingRequest;
import telvovex.parknshopapp.Model.OnlineRecordDetail;
import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;
import telvovex.parknshopapp.Rest.event.SubscriptionHistoryEvent;
import telvovex.parknshopapp.Model.EStoreTransactionHistoryResponse;
import telvovex.parknshopapp.Model.CreditCardResponse;
import telvovex.parknshopapp.Rest.event.RequestOnlineRecordDetailEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.EStoreEvent;
import telvovex.parknshopapp.Rest.event.CreditCardEvent;
import telvovex.parknshopapp.Model.GetIsFirstTimeUser;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.RedeemCitiBankPoints;
import telvovex.parknshopapp.Model.SubscriptionAddProductRequest;
import telvovex.parknshopapp.Model.RetrieveCitiBankPointInfo;
import telvovex.parknshopapp.Model.SendCitiBankOTP;
import telvovex.parknshopapp.Model.VerifyCitiBankSendOTP;
import telvovex.parknshopapp.Rest.event.GetCitiBankSendOTPEvent;
import telvovex.parknshopapp.Rest.event.GetRedeemCitiBankPointsEvent;
import telvovex.parknshopapp.Rest.event.GetRetrieveCitiBankPointInfoEvent;
import telvovex.parknshopapp.Rest.event.GetVerifyCitiBankOTPEvent;
import telvovex.parknshopapp.Rest.event.IsFirstTimeUserEvent;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.Coupon.CouponList.CouponListFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Model.AdvertisementResponse;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.CouponResponse;
import telvovex.parknshopapp.Model.DistrictResponse;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Model.ErrorCode;
import telvovex.parknshopapp.Model.ForceUpdateResponse;
import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;
import telvovex.parknshopapp.Model.HealthTipsResponse;
import telvovex.parknshopapp.Model.MemberProfile2;
import telvovex.parknshopapp.Model.NewPromotionResponse;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Model.PromotionItemResponse;
import telvovex.parknshopapp.Model.ProvinceCityList;
import telvovex.parknshopapp.Model.RecipeListResponse;
import telvovex.parknshopapp.Model.UseCouponResponse;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.CategoryTreeEvent;
import telvovex.parknshopapp.Rest.event.CouponListEvent;
import telvovex.parknshopapp.Rest.event.CouponListMultiIdEvent;
import telvovex.parknshopapp.Rest.event.DistrictResponseEvent;
import telvovex.parknshopapp.Rest.event.ForceUpdateResponseEvent;
import telvovex.parknshopapp.Rest.event.GetAdvertisementListEvent;
import telvovex.parknshopapp.Rest.event.GetProvinceCityListEvent;
import telvovex.parknshopapp.Rest.event.HealthBeautyTipsResponseEvent;
import telvovex.parknshopapp.Rest.event.HealthTipsEvent;
import telvovex.parknshopapp.Rest.event.NewPromotionEvent;
import telvovex.parknshopapp.Rest.event.PromotionItemEvent;
import telvovex.parknshopapp.Rest.event.RecipeListResponseEvent;
import telvovex.parknshopapp.Rest.event.RequestPharmacyItemEvent;
import telvovex.parknshopapp.Rest.event.StoreLocatorResponseEvent;
import telvovex.parknshopapp.Rest.event.UpdateProfileEvent;
import telvovex.parknshopapp.Rest.event.UseCouponEvent;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.EventUpdate.AddWishListSuccessEvent;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.BrandListResponse;
import telvovex.parknshopapp.Model.PharmacyAdviceListResponse;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Rest.event.AboutUsTypeResponseEvent;
import telvovex.parknshopapp.Rest.event.AddShoppingCartEvent;
import telvovex.parknshopapp.Rest.event.GroceryListEvent;
import telvovex.parknshopapp.Rest.event.StoreListEvent;
import telvovex.parknshopapp.Rest.event.SetOrdererInfoEvent;
import telvovex.parknshopapp.Rest.event.RemoveWishListResponseEvent;
import telvovex.parknshopapp.Rest.event.WishListNameResponseEvent;
import telvovex.parknshopapp.Rest.event.BrandListResponseEvent;
import telvovex.parknshopapp.Rest.event.NotifyMeEvent;
import telvovex.parknshopapp.Rest.event.RequestPharmacyEvent;
import telvovex.parknshopapp.Rest.event.TopBrandAllResponseEvent;
import telvovex.parknshopapp.Rest.event.TopBrandResponseEvent;
import telvovex.parknshopapp.session.AppSession;

/**
 * The app's way to its back end and between its screens. Each requestX sends its request to the
 * server at AppConfig's base URL off the main thread and posts the answer as its event on
 * MyApplication.eventBus on the main thread: getSuccess() tells whether it went through, and a
 * failed one carries the server's error code and the message ErrorMessageLookup finds for it. The
 * screen methods open the app's screens in the current activity.
 */
public class Navigator {
    private static Navigator instance;
    private static final ExecutorService network = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private Context context;
    private BaseActivity activity;

    /** The screens the side menu and the app's links open, by route. */
    private final Map<String, Class<? extends Fragment>> routes = new LinkedHashMap<>();

    private Navigator() {
        routes.put("home", HomeFragment.class);
        routes.put("purchaseCard", telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardFragment.class);
        routes.put("mCoupon", CouponListFragment.class);
        routes.put("transactionHistory", MemberTransactionHistoryFragment.class);
        routes.put("myWallet", MyWalletFragment.class);
        routes.put("paymentMethods", MemberPaymentFragment.class);
        routes.put("topBrands", telvovex.parknshopapp.Fragment.TopBrands.TopBrandsAllListFragment.class);
        routes.put("pharmacyStories", telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceListFragment.class);
        routes.put("healthAndBeauty", telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.HealthBeautyTipsFragment.class);
        routes.put("calorieCounter", telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.HealthAndBeautyMainFragment.class);
        routes.put("menstrualCalendar", telvovex.parknshopapp.Fragment.ajmobi.wcare.MenstrualCalendarInitMainFragment.class);
        routes.put("aboutUs", telvovex.parknshopapp.Watson.Fragment.AboutUsMainFragment.class);
        routes.put("groceryList", telvovex.parknshopapp.Fragment.Grocery.GroceryMainFragment.class);
        routes.put("searchHistory", telvovex.parknshopapp.Fragment.Home.Search.HistoryMainFragment.class);
        routes.put("storeLocator", telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment.class);
        routes.put("storeMap", telvovex.parknshopapp.Watson.Fragment.Store.StoreMapFragment.class);
        routes.put("cameraSearch", telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ImageSearchAndScanBarcodeFragment.class);
        routes.put("qrScanner", telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ImageSearchAndScanBarcodeFragment.class);
        routes.put("login", telvovex.parknshopapp.Fragment.Account.LoginFragment.class);
    }

    public static Navigator getInstance(Context context) {
        if (instance == null) {
            instance = new Navigator();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
            if (context instanceof BaseActivity) {
                instance.activity = (BaseActivity) context;
            }
        }
        return instance;
    }

    public static Navigator get(Context context) {
        return getInstance(context);
    }

    public static Navigator from(Context context) {
        return getInstance(context);
    }

    public static Navigator with(Context context) {
        return getInstance(context);
    }

    /** The Navigator working for the member's account. */
    public static Navigator of(AppSession account) {
        return getInstance(null);
    }

    /** A step the member took, for the analytics. */
    public void trackEvent(Context context, String action) {
        AnalyticsTracker.getInstance(context).trackEvent("navigation", action, "");
    }

    /** Leaves the way back: the screen on show becomes the first. */
    public void clearStack() {
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void updateToolbar(Context context) {
        if (activity != null) {
            activity.showToolbar();
        }
    }

    /** The side menu shows the member's state afresh. */
    public void updateSideMenu(Context context) {
        if (HomePresenter.menuAdapter != null) {
            HomePresenter.menuAdapter.notifyDataSetChanged();
        }
    }

    // ---- screens ----

    /**
     * Opens the screen of the route in the current activity, with the way back; false when the
     * route has no screen in this build.
     */
    public boolean navigateTo(String route) {
        Class<? extends Fragment> screen = routes.get(route);
        if (screen == null && activity != null && openCatalogRoute(route)) {
            return true;
        }
        if (screen == null || activity == null) {
            LogUtils.log("Navigator", "no screen for route " + route);
            return false;
        }
        try {
            activity.addFragment(screen.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    public boolean hasRoute(String route) {
        return routes.containsKey(route);
    }

    // ---- requests ----

    public void requestCategoryTree(Context context, String language) {
        final CategoryTreeEvent event = new CategoryTreeEvent();
        get("/categories/tree?lang=" + encode(language), event, new Answer() {
            public void read(JsonObject body) {
                event.setCategoryTree(gson.fromJson(body, CategoryTree.class));
            }
        });
    }

    public void requestForceUpdate() {
        final ForceUpdateResponseEvent event = new ForceUpdateResponseEvent();
        get("/app/force-update", event, new Answer() {
            public void read(JsonObject body) {
                event.setForceUpdateResponse(gson.fromJson(body, ForceUpdateResponse.class));
            }
        });
    }

    /** The shop's free-delivery amount, kept as "delivery_fee" (the delivery reminder reads it). */
    public void requestDeliveryFee() {
        get("/delivery-fee", new BaseEvent(), new Answer() {
            public void read(JsonObject body) {
                com.orhanobut.hawk.Hawk.put("delivery_fee", gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.GetDeliveryFeeResponse.class));
            }
        });
    }

    public void requestAdvertisements(Context context) {
        requestAdvertisements("ad");
    }

    public void requestHomeAdvertisements(Context context) {
        requestAdvertisements("home");
    }

    private void requestAdvertisements(String type) {
        final GetAdvertisementListEvent event = new GetAdvertisementListEvent();
        event.setType(type);
        get("/advertisements?type=" + type + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setAdvertisement(gson.fromJson(body, AdvertisementResponse.class).data);
            }
        });
    }

    public void requestNewPromotions() {
        final NewPromotionEvent event = new NewPromotionEvent();
        get("/promotions/new?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setNewPromotionResponse(gson.fromJson(body, NewPromotionResponse.class).data);
            }
        });
    }

    /** News and health and beauty promotions, one event each. */
    public void requestPromotionItems() {
        for (String type : new String[]{"news", "beaulty"}) {
            final PromotionItemEvent event = new PromotionItemEvent();
            event.setType(type);
            get("/promotions/items?type=" + type + "&lang=" + lang(), event, new Answer() {
                public void read(JsonObject body) {
                    event.setPromotionItemResponse(gson.fromJson(body, PromotionItemResponse.class));
                }
            });
        }
    }

    public void requestRecipeList() {
        final RecipeListResponseEvent event = new RecipeListResponseEvent();
        get("/recipes?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setRemoteResponse(gson.fromJson(body, RecipeListResponse.class));
            }
        });
    }

    /** The tips of each of the tips screen's tabs, one event each. */
    public void requestHealthBeautyTips(Context context) {
        for (String type : new String[]{"health", "beauty", "menzone", "pharmacyadvice"}) {
            final HealthBeautyTipsResponseEvent event = new HealthBeautyTipsResponseEvent();
            event.setType(type);
            get("/tips/health-beauty?type=" + type + "&lang=" + lang(), event, new Answer() {
                public void read(JsonObject body) {
                    event.setHealthBeautyTipsResponse(gson.fromJson(body, HealthBeautyTipsResponse.class));
                }
            });
        }
    }

    public void requestHealthTips() {
        final HealthTipsEvent event = new HealthTipsEvent();
        get("/tips/health?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setHealthTipsResponse(gson.fromJson(body, HealthTipsResponse.class));
            }
        });
    }

    public void requestStoreLocations() {
        get("/stores?lang=" + lang(), new StoreLocatorResponseEvent(), null);
    }

    /** One of the content pages (memberRedemption, aboutUs, ...), posted with its type. */
    public void requestPharmacyItem(String type) {
        final RequestPharmacyItemEvent event = new RequestPharmacyItemEvent();
        event.setType(type);
        get("/pages/" + encode(type) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setRes(gson.fromJson(body, PharmacyAdviceItemResponse.class));
            }
        });
    }

    public void requestEStoreList() {
        requestPharmacyItem("eStoreList");
    }

    public void requestMemberOffers() {
        requestPharmacyItem("memberOffers");
    }

    public void requestSocialMedia() {
        requestPharmacyItem("socialMedia");
    }

    public void requestPrestigeService() {
        requestPharmacyItem("prestigeService");
    }

    public void requestCustomerServiceList() {
        requestPharmacyItem("customerServiceList");
    }

    public void requestMemberBenefits() {
        requestPharmacyItem("memberBenefits");
    }

    public void requestAboutUs() {
        requestPharmacyItem("aboutUs");
    }

    public void requestMemberProfile(Context context) {
        final UpdateProfileEvent event = new UpdateProfileEvent();
        get("/members/me", event, new Answer() {
            public void read(JsonObject body) {
                AppSession.setMemberProfile(gson.fromJson(body.get("data"), MemberProfile2.class).getIwaCustomerData());
                event.setMemberProfile(AppSession.getMemberProfile());
            }
        });
    }

    /**
     * The guest cart; without one yet, a new cart is made and kept for the session.
     */
    public void requestShoppingCart(String cartId) {
        final CartEvent event = new CartEvent();
        Answer answer = new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
                SessionManager.setCartId(event.getCartResponse().getData().getCartId());
            }
        };
        if (cartId == null) {
            send("POST", "/carts", new JsonObject(), event, answer);
        } else {
            get("/carts/" + encode(cartId), event, answer);
        }
    }

    /** The signed-in member's cart, with the guest cart merged in; nothing without a member. */
    public void requestMemberCart(String uid, String cartId) {
        if (uid == null) {
            return;
        }
        final CartEvent event = new CartEvent();
        get("/members/" + encode(uid) + "/cart" + (cartId != null ? "?cartId=" + encode(cartId) : ""), event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
            }
        });
    }

    /** The districts of a Hong Kong region ("HKI", "KLN", "NT") for the address forms' district pickers. */
    public void requestDistrictList(Context context, String region) {
        final DistrictResponseEvent event = new DistrictResponseEvent();
        get("/districts?region=" + encode(region), event, new Answer() {
            public void read(JsonObject body) {
                ArrayList<DistrictResponse> districts = new ArrayList<>();
                for (JsonElement name : body.getAsJsonArray("data")) {
                    DistrictResponse district = new DistrictResponse();
                    district.name = name.getAsString();
                    districts.add(district);
                }
                event.setResponse(districts);
            }
        });
    }

    /** The mainland provinces with their cities, for the China address form. */
    public void requestProvinceCityList(Context context) {
        final GetProvinceCityListEvent event = new GetProvinceCityListEvent();
        get("/provinces?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.<ArrayList<ProvinceCityList>>fromJson(body.get("data"),
                        new com.google.gson.reflect.TypeToken<ArrayList<ProvinceCityList>>() {}.getType()));
            }
        });
    }

    // ---- the back end ----

    /** Reads a successful answer's body into the event. */
    interface Answer {
        void read(JsonObject body);

        /** The event to post: the request's own, unless its answer calls for another. */
        default BaseEvent posted(BaseEvent event) {
            return event;
        }
    }

    private void get(String path, BaseEvent event, Answer answer) {
        send("GET", path, null, event, answer);
    }

    private void send(final String method, final String path, final JsonObject body, final BaseEvent event, final Answer answer) {
        final String token = AppSession.getToken(context);
        network.execute(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + path).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (token != null) {
                        connection.setRequestProperty("Authorization", "Bearer " + token);
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.toString().getBytes("UTF-8"));
                        out.close();
                    }
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String text = in == null ? "" : read(in);
                    JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (status < 400) {
                        if (answer != null) {
                            answer.read(json.getAsJsonObject());
                        }
                        event.setSuccess(true);
                    } else {
                        ErrorCode error = gson.fromJson(json, ErrorCode.class);
                        event.setSuccess(false);
                        event.setErrorCode(error.getErrorCode());
                        event.setMessage(ErrorMessageLookup.messageFor(context, error));
                    }
                } catch (Exception e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    LogUtils.log("Navigator", method + " " + path + ": " + e);
                    event.setSuccess(false);
                    event.setMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                }
                main.post(new Runnable() {
                    public void run() {
                        MyApplication.getInstance().eventBus.post(answer != null ? answer.posted(event) : event);
                    }
                });
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static String lang() {
        return encode(LocaleUtils.getLanguage());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }
    // ---- member zone and coupons ----

    /** All m-coupons on offer. */
    public void fetchAllCoupons(Context context) {
        final CouponListEvent event = new CouponListEvent();
        get("/mcoupons?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCouponResponse(gson.fromJson(body, CouponResponse.class));
            }
        });
    }

    /** The m-coupons of the ids given as "12,7," (the ones kept as saved on the device). */
    public void fetchSavedCoupons(Context context, String ids) {
        final CouponListMultiIdEvent event = new CouponListMultiIdEvent();
        get("/mcoupons/multi?ids=" + encode(ids) + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCouponResponse(gson.fromJson(body, CouponResponse.class));
            }
        });
    }

    /** Uses the m-coupon once; the answer carries the coupon as it is now (what is left of it). */
    public void useCoupon(Context context, String couponId) {
        final UseCouponEvent event = new UseCouponEvent();
        event.setCouponId(Integer.valueOf(couponId));
        send("POST", "/mcoupons/" + encode(couponId) + "/use?lang=" + lang(), new JsonObject(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCouponResponse(gson.fromJson(body, UseCouponResponse.class));
            }
        });
    }

    /** The member's saved cards. */
    public void loadCards(Context context) {
        final CreditCardEvent event = new CreditCardEvent();
        get("/members/me/cards", event, new Answer() {
            public void read(JsonObject body) {
                event.setCreditCardResponse(gson.fromJson(body.get("data"), CreditCardResponse.class));
            }
        });
    }

    /** Adds a card to the member's wallet; the answer carries the result. */
    public void addCard(Context context, String cardNumber, String expiryMonth, String expiryYear, String holder) {
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", cardNumber);
        card.addProperty("expiryMonth", expiryMonth);
        card.addProperty("expiryYear", expiryYear);
        card.addProperty("holder", holder);
        cardChange("POST", "/members/me/cards", card);
    }

    public void removeCard(Context context, String tokenId) {
        cardChange("DELETE", "/members/me/cards/" + encode(tokenId), null);
    }

    private void cardChange(String method, String path, JsonObject body) {
        final CreditCardEvent event = new CreditCardEvent();
        send(method, path, body, event, new Answer() {
            public void read(JsonObject body) {
                event.setCreditCardResponse(gson.fromJson(body.get("data"), CreditCardResponse.class));
            }
        });
    }

    /** A page (zero-based) of the member's e-store orders. */
    public void getEStoreTransactionHistory(Context context, String pageSize, String page) {
        final EStoreEvent event = new EStoreEvent();
        get("/members/me/transactions?pageSize=" + encode(pageSize) + "&currentPage=" + encode(page), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), EStoreTransactionHistoryResponse.class));
            }
        });
    }

    /** One of the member's e-store orders with its products, posted with the type HISTORY. */
    public void requestOrderDetail(Context context, String orderNo) {
        final RequestOnlineRecordDetailEvent event = new RequestOnlineRecordDetailEvent();
        event.setType(RequestOnlineRecordDetailEvent.HISTORY);
        get("/members/me/transactions/" + encode(orderNo) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setOnlineRecordDetail(gson.fromJson(body.get("data"), OnlineRecordDetail.class));
            }
        });
    }

    /** The ratings of an order's products; answered by an EmptyJsonEvent of type "productRating". */
    public void submitProductRating(Context context, String orderNo, ProductRatingRequest request) {
        EmptyJsonEvent event = new EmptyJsonEvent();
        event.setType("productRating");
        send("POST", "/members/me/transactions/" + encode(orderNo) + "/ratings", gson.toJsonTree(request).getAsJsonObject(), event, null);
    }

    /** The member's card: number, point balance and the points about to expire. */
    public void loadMemberProfile(Context context) {
        final GetMoneyBackCardProfileEvent event = new GetMoneyBackCardProfileEvent();
        get("/members/me/card", event, new Answer() {
            public void read(JsonObject body) {
                event.setMemberProfile(gson.fromJson(body.get("data"), MemberCardProfile.class));
            }
        });
    }
    // ---- account, contacts and settings ----

    /** What a checked code allows next: the password reset of the member it was sent to. */
    private String resetToken;

    /** Signs in with e-mail (or mobile) and password; the session keeps the token and the profile. */
    public void login(Context context, String email, String password) {
        final telvovex.parknshopapp.Rest.event.LoginEvent event = new telvovex.parknshopapp.Rest.event.LoginEvent();
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        send("POST", "/auth/login", body, event, new Answer() {
            public void read(JsonObject body) {
                JsonObject data = body.getAsJsonObject("data");
                com.orhanobut.hawk.Hawk.put("token", data.get("token").getAsString());
                com.orhanobut.hawk.Hawk.put("uid", data.get("uid").getAsString());
                AppConfig2.isLoggedIn = true;
                AppSession.setMemberProfile(gson.fromJson(data.get("member"), telvovex.parknshopapp.Model.MemberProfile.class));
                event.setMemberProfile(AppSession.getMemberProfile());
            }
        });
    }

    /** A new member; the answer (a RegisterEvent of the type given) tells whether the code went by SMS or e-mail. */
    public void register(Context context, telvovex.parknshopapp.Model.RegisterData registerData) {
        register(context, registerData, "");
    }

    public void register(Context context, telvovex.parknshopapp.Model.RegisterData registerData, String type) {
        final telvovex.parknshopapp.Rest.event.RegisterEvent event = new telvovex.parknshopapp.Rest.event.RegisterEvent();
        event.type = type;
        send("POST", "/account/register", gson.toJsonTree(registerData).getAsJsonObject(), event, new Answer() {
            public void read(JsonObject body) {
                event.setMemberProfile(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.MemberProfile.class));
            }
        });
    }

    public void registerMember(Context context, telvovex.parknshopapp.Model.RegisterData registerData, String type) {
        register(context, registerData, type);
    }

    /** Checks a code sent by SMS (channel 1) or e-mail (0) to the login; a right one allows a password reset. */
    public void verifyCode(int channel, String login, String code) {
        final telvovex.parknshopapp.Rest.event.RegisterEvent event = new telvovex.parknshopapp.Rest.event.RegisterEvent();
        JsonObject body = new JsonObject();
        body.addProperty("login", login);
        body.addProperty("code", code);
        send("POST", "/account/verify", body, event, new Answer() {
            public void read(JsonObject body) {
                JsonObject data = body.getAsJsonObject("data");
                resetToken = data.get("resetToken").getAsString();
                event.setMemberProfile(gson.fromJson(data, telvovex.parknshopapp.Model.MemberProfile.class));
            }
        });
    }

    public void verifySmsCode(int channel, String login, String code) {
        verifyCode(channel, login, code);
    }

    /** A new code to the login; answered by an EmptyJsonEvent of type "resend". */
    private void resendCode(String login) {
        telvovex.parknshopapp.Rest.event.EmptyJsonEvent event = new telvovex.parknshopapp.Rest.event.EmptyJsonEvent();
        event.setType("resend");
        JsonObject body = new JsonObject();
        body.addProperty("login", login);
        send("POST", "/account/verify/resend", body, event, null);
    }

    public void resendSmsCode(String mobile, telvovex.parknshopapp.Model.RegisterData registerData) {
        String code = registerData.registerForm.getMobileCountryCode();
        resendCode((code != null ? code : "") + mobile);
    }

    public void resendVerificationEmail(String email) {
        resendCode(email);
    }

    /** A code to the new mobile number of a profile change. */
    public void resendSmsVerification(String phoneNumber, telvovex.parknshopapp.Model.UpdateProfile.UpdateProfileForm form) {
        telvovex.parknshopapp.Rest.event.EmptyJsonEvent event = new telvovex.parknshopapp.Rest.event.EmptyJsonEvent();
        event.setType("resend");
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phoneNumber);
        send("POST", "/account/profile/code", body, event, null);
    }

    /** The profile change, kept once the code sent to its mobile number is right; an UpdateProfileEvent of type "sms". */
    public void submitSmsVerification(Context context, String code, telvovex.parknshopapp.Model.UpdateProfile updateProfile) {
        final UpdateProfileEvent event = new UpdateProfileEvent();
        event.setType("sms");
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("updateProfileForm", gson.toJsonTree(updateProfile.getUpdateProfileForm()));
        send("POST", "/account/profile", body, event, new Answer() {
            public void read(JsonObject body) {
                AppSession.setMemberProfile(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.MemberProfile.class));
                event.setMemberProfile(AppSession.getMemberProfile());
            }
        });
    }

    /** A password reset code to the member's e-mail; the answer says how the member's phase resets. */
    public void sendResetEmail(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        forgotPassword("/account/forgot/email", body);
    }

    public void sendResetSms(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        forgotPassword("/auth/forgot/sms", body);
    }

    private void forgotPassword(String path, JsonObject body) {
        final telvovex.parknshopapp.Rest.event.ForgetPasswordEvent event = new telvovex.parknshopapp.Rest.event.ForgetPasswordEvent();
        send("POST", path, body, event, new Answer() {
            public void read(JsonObject body) {
                event.setForgetPasswordResponse(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.ForgetPasswordResponse.class));
            }
        });
    }

    /** The new password after a checked code (the contact is the one the code went to). */
    public void resetPasswordByContact(String phone, String email, String password) {
        resetPassword(!android.text.TextUtils.isEmpty(email) ? email : phone, null, password, password);
    }

    /** The reset answers as a RegisterEvent whose profile's returnString is "success". */
    public void resetPassword(String account, String encodedAccount, String password, String confirmPassword) {
        final telvovex.parknshopapp.Rest.event.RegisterEvent event = new telvovex.parknshopapp.Rest.event.RegisterEvent();
        JsonObject body = new JsonObject();
        body.addProperty("resetToken", encodedAccount != null ? encodedAccount : resetToken);
        body.addProperty("password", password);
        send("POST", "/auth/forgot/reset", body, event, new Answer() {
            public void read(JsonObject body) {
                telvovex.parknshopapp.Model.MemberProfile profile = new telvovex.parknshopapp.Model.MemberProfile();
                profile.returnString = body.getAsJsonObject("data").get("result").getAsString();
                event.setMemberProfile(profile);
                resetToken = null;
            }
        });
    }

    /** The forgotten registered e-mail: card number, mobile and birth month, then the member's security answer, give a password reset. */
    public void submitForgottenPwd(telvovex.parknshopapp.Model.ForgottenPwdFormRequest request) {
        final telvovex.parknshopapp.Rest.event.ForgetEmailEvent event = new telvovex.parknshopapp.Rest.event.ForgetEmailEvent();
        send("POST", "/account/forgot/registered-email?lang=" + lang(), gson.toJsonTree(request).getAsJsonObject(), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.ForgetPasswordResponse.class));
            }
        });
    }

    public void requestSecurityQuestions() {
        final telvovex.parknshopapp.Rest.event.SecurityQuestionEvent event = new telvovex.parknshopapp.Rest.event.SecurityQuestionEvent();
        get("/security-questions?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setSecurityQuestionResponse(gson.<ArrayList<telvovex.parknshopapp.Model.SecurityQuestion>>fromJson(body.get("data"),
                        new com.google.gson.reflect.TypeToken<ArrayList<telvovex.parknshopapp.Model.SecurityQuestion>>() {}.getType()));
            }
        });
    }

    public void loadContactInfo() {
        final telvovex.parknshopapp.Rest.event.ContactResponseEvent event = new telvovex.parknshopapp.Rest.event.ContactResponseEvent();
        get("/account/contacts?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setContactResponse(gson.fromJson(body, telvovex.parknshopapp.Model.ContactResponse.class));
            }
        });
    }

    /** A member card application with its member's details; answered as a RegisterEvent. */
    public void purchaseCard(telvovex.parknshopapp.Model.PurchaseCardData purchaseCardData) {
        final telvovex.parknshopapp.Rest.event.RegisterEvent event = new telvovex.parknshopapp.Rest.event.RegisterEvent();
        send("POST", "/account/purchase-card", gson.toJsonTree(purchaseCardData).getAsJsonObject(), event, new Answer() {
            public void read(JsonObject body) {
                event.setMemberProfile(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.MemberProfile.class));
            }
        });
    }

    /** The FAQ: the health tips list, whose items carry the questions. */
    public void fetchHealthTips() {
        requestHealthTips();
    }
    /** The profile form; a changed mobile number comes back with updateProfileSMSPage set and a code sent to it. */
    public void updateProfile(android.app.Activity activity, telvovex.parknshopapp.Model.UpdateProfile updateProfile) {
        final UpdateProfileEvent event = new UpdateProfileEvent();
        JsonObject body = new JsonObject();
        body.add("updateProfileForm", gson.toJsonTree(updateProfile.getUpdateProfileForm()));
        send("POST", "/account/profile/update", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setMemberProfile(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.MemberProfile.class));
            }
        });
    }
    // ---- checkout, payments, purchase card, subscriptions ----

    /** Whether the card holder of the order has yet to be checked by the bank (first use of points). */
    public void checkFirstTimeUser(Context context, String orderId) {
        final IsFirstTimeUserEvent event = new IsFirstTimeUserEvent();
        get("/citibank/first-time?orderId=" + encode(orderId), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), GetIsFirstTimeUser.class));
            }
        });
    }

    /** The bank sends its one-time code to the card holder's mobile. */
    public void citiBankSendOtp(Context context, String referenceId, String prefix, String mobile) {
        final GetCitiBankSendOTPEvent event = new GetCitiBankSendOTPEvent();
        JsonObject body = new JsonObject();
        body.addProperty("reference", referenceId);
        body.addProperty("prefix", prefix);
        body.addProperty("mobile", mobile);
        send("POST", "/citibank/otp", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), SendCitiBankOTP.class));
            }
        });
    }

    public void verifyCitiBankOtp(Context context, String referenceId, String otp) {
        final GetVerifyCitiBankOTPEvent event = new GetVerifyCitiBankOTPEvent();
        JsonObject body = new JsonObject();
        body.addProperty("reference", referenceId);
        body.addProperty("otp", otp);
        send("POST", "/citibank/otp/verify", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), VerifyCitiBankSendOTP.class));
            }
        });
    }

    public void retrieveCitiBankPointInfo(Context context, String orderId) {
        final GetRetrieveCitiBankPointInfoEvent event = new GetRetrieveCitiBankPointInfoEvent();
        get("/citibank/points?orderId=" + encode(orderId), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), RetrieveCitiBankPointInfo.class));
            }
        });
    }

    public void redeemCitiBankPoints(Context context, String orderId, String amount, String points) {
        final GetRedeemCitiBankPointsEvent event = new GetRedeemCitiBankPointsEvent();
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("amount", amount);
        body.addProperty("points", points);
        send("POST", "/citibank/redeem", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), RedeemCitiBankPoints.class));
            }
        });
    }

    /** Adds the product to the session's cart; the cart comes back as a CartEvent of the type. */
    public void addToCart(String productCode, int quantity, int taskId, String type, Context context) {
        if ("add".equals(type)) {
            addEntry(productCode, quantity);
            return;
        }
        final CartEvent event = new CartEvent();
        event.setType(type);
        event.setSuccessCode(taskId);
        JsonObject body = new JsonObject();
        body.addProperty("code", productCode);
        body.addProperty("qty", quantity);
        send("POST", "/carts/" + encode(SessionManager.getCartId()) + "/entries", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
            }
        });
    }

    /** Adds the product on subscription (or once) with the offer and period chosen; the cart comes back as a CartEvent of the type. */
    public void addSubscriptionProduct(int taskId, String type, Context context, Product product, SubscriptionAddProductRequest request) {
        final CartEvent event = new CartEvent();
        event.setType(type);
        event.setSuccessCode(taskId);
        send("POST", "/carts/" + encode(SessionManager.getCartId()) + "/subscriptions", gson.toJsonTree(request).getAsJsonObject(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
            }
        });
    }

    /** The signed-in member's subscription orders; a SubscriptionHistoryEvent. */
    public void requestSubscriptionHistory(Context context) {
        final SubscriptionHistoryEvent event = new SubscriptionHistoryEvent();
        get("/subscriptions/history", event, new Answer() {
            public void read(JsonObject body) {
                event.setSubscriptionHistoryProductList(gson.<ArrayList<SubscriptionHistoryProduct>>fromJson(body.get("data"),
                        new com.google.gson.reflect.TypeToken<ArrayList<SubscriptionHistoryProduct>>() {}.getType()));
            }
        });
    }

    /** One subscription order with its plans, posted as a RequestOnlineRecordDetailEvent of the type given. */
    public void requestOnlineRecordDetail(Context context, String code, String type) {
        final RequestOnlineRecordDetailEvent event = new RequestOnlineRecordDetailEvent();
        event.setType(type);
        get("/subscriptions/" + encode(code), event, new Answer() {
            public void read(JsonObject body) {
                event.setOnlineRecordDetail(gson.fromJson(body.get("data"), OnlineRecordDetail.class));
            }
        });
    }
    // ---- catalog ----

    /** The pharmacy advice topics. */
    public void requestPharmacyAdviceList() {
        final RequestPharmacyEvent event = new RequestPharmacyEvent();
        get("/pharmacy/advice?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setPharmacyAdviceListResponse(gson.fromJson(body, PharmacyAdviceListResponse.class));
            }
        });
    }

    /** The advice items of one topic. */
    public void requestPharmacyAdviceItems(String adviceId) {
        requestAdvice("/pharmacy/advice/" + encode(adviceId) + "?lang=" + lang(), "advice");
    }

    public void requestSkincareAdvice() {
        requestAdviceCategory("Skincare");
    }

    public void requestMakeUpAdvice() {
        requestAdviceCategory("Make-Up");
    }

    public void requestHaircareAdvice() {
        requestAdviceCategory("Haircare");
    }

    public void requestWellnessAdvice() {
        requestAdviceCategory("Wellness");
    }

    public void requestChronicDiseaseAdvice() {
        requestAdviceCategory("Chronic Disease");
    }

    public void requestNewsAndEvents() {
        requestAdviceCategory("News & Events");
    }

    public void requestPharmacyServices() {
        requestAdviceCategory("Services");
    }

    /** The advice items the member's pharmacist left for the member. */
    public void requestMemberAdvice(String memberId) {
        requestAdvice("/pharmacy/advice/items?member=" + encode(memberId) + "&lang=" + lang(), "member");
    }

    private void requestAdviceCategory(String category) {
        requestAdvice("/pharmacy/advice/items?category=" + encode(category) + "&lang=" + lang(), category);
    }

    private void requestAdvice(String path, String type) {
        final RequestPharmacyItemEvent event = new RequestPharmacyItemEvent();
        event.setType(type);
        get(path, event, new Answer() {
            public void read(JsonObject body) {
                event.setRes(gson.fromJson(body, PharmacyAdviceItemResponse.class));
            }
        });
    }

    /** The brands A-Z, grouped by their first letter. */
    public void requestBrandList(Context context) {
        final BrandListResponseEvent event = new BrandListResponseEvent();
        get("/brands?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setBrandListResponse(gson.fromJson(body, BrandListResponse.class));
            }
        });
    }

    /** A brand's page (its description and logos), for the A-Z list that opens its products. */
    public void requestBrandDetail(String code) {
        final TopBrandAllResponseEvent event = new TopBrandAllResponseEvent();
        event.setType("BRAND_DETAIL");
        get("/brands/" + encode(code) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setTopBrandResponse(gson.fromJson(body.get("data"), TopBrandResponse.class));
            }
        });
    }

    public void requestTopBrand(String code) {
        final TopBrandResponseEvent event = new TopBrandResponseEvent();
        event.setType("BRAND_DETAIL");
        get("/brands/" + encode(code) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setTopBrandResponse(gson.fromJson(body.get("data"), TopBrandResponse.class));
            }
        });
    }

    /** Products by a brand's query ("brand"), a category ("category") or words ("text"). */
    public void searchProducts(String query, int tag, String type) {
        String by = "brand".equals(type) ? "brand" : "category".equals(type) ? "category" : "q";
        requestProductPage("/products?" + by + "=" + encode(query) + "&page=1&size=20&lang=" + lang(), tag, type);
    }

    /** A page of a category's, a brand's or a search's products. */
    public void requestProductList(String category, String brand, String keyword, int page, int size, int tag) {
        requestProductPage("/products?category=" + encode(category) + "&brand=" + encode(brand) + "&q=" + encode(keyword)
                + "&page=" + page + "&size=" + size + "&lang=" + lang(), tag, keyword != null ? "text" : brand != null ? "brand" : "category");
    }

    /** The products of the codes, in their order. */
    public void requestProducts(java.util.List<String> codes, int tag, String type) {
        StringBuilder list = new StringBuilder();
        for (String code : codes) {
            list.append(list.length() > 0 ? "," : "").append(code);
        }
        requestProductPage("/products-by-code?codes=" + encode(list.toString()) + "&lang=" + lang(), tag, type);
    }

    /** The products of a promotion. */
    public void requestPromotionProducts(int promotionId, int tag) {
        requestProductPage("/promotions/" + promotionId + "/products?lang=" + lang(), tag, "promotion");
    }

    private void requestProductPage(String path, int tag, String type) {
        final ProductResponseEvent event = new ProductResponseEvent();
        event.setSuccessCode(tag);
        event.setRequestType(type);
        get(path, event, new Answer() {
            public void read(JsonObject body) {
                JsonObject data = body.getAsJsonObject("data");
                event.setProducts(gson.<ArrayList<Product>>fromJson(data.get("products"),
                        new com.google.gson.reflect.TypeToken<ArrayList<Product>>() {}.getType()));
                JsonObject pagination = data.getAsJsonObject("pagination");
                event.setPage(pagination.get("currentPage").getAsInt());
                event.setTotalResults(pagination.get("totalResults").getAsInt());
            }
        });
    }

    /** Puts the product in the cart (a new cart when there is none yet). */
    public void addToCart(String code, int quantity, Context context) {
        addEntry(code, quantity);
    }

    /** A plain add, answered as an AddShoppingCartEvent (the cart is made when there is none yet). */
    private void addEntry(final String code, int quantity) {
        final AddShoppingCartEvent event = new AddShoppingCartEvent();
        Product product = new Product();
        product.code = code;
        event.setProduct(product);
        JsonObject body = new JsonObject();
        body.addProperty("cartId", SessionManager.getCartId());
        body.addProperty("code", code);
        body.addProperty("qty", quantity);
        send("POST", "/cart/entries", body, event, new Answer() {
            public void read(JsonObject body) {
                SessionManager.setCartId(body.getAsJsonObject("data").get("cartId").getAsString());
            }
        });
    }

    /** Asks to be told when the product is back in stock ("add"), or no longer ("remove"). */
    public void addNotifyMe(String code, int tag) {
        notifyMe("POST", "/members/me/notify-me?code=" + encode(code), "add", code, tag);
    }

    public void removeNotifyMe(String code, int tag) {
        notifyMe("DELETE", "/members/me/notify-me/" + encode(code), "remove", code, tag);
    }

    private void notifyMe(String method, String path, String type, String code, int tag) {
        NotifyMeEvent event = new NotifyMeEvent();
        event.setType(type);
        event.setProductCode(code);
        event.setSuccessCode(tag);
        send(method, path, method.equals("POST") ? new JsonObject() : null, event, null);
    }

    /** The member's notify-me list, as products with their stock. */
    public void refreshNotifyMe(Context context, int tag) {
        requestProductPage("/members/me/notify-me?lang=" + lang(), tag, "notifyMeIfStockAvailable");
    }

    public void getNotifyMeList(Context context, int tag) {
        refreshNotifyMe(context, tag);
    }

    /** Puts the product on the member's first wish list (made when there is none). */
    public void addToWishList(String code, int tag) {
        AddWishListSuccessEvent event = new AddWishListSuccessEvent();
        event.productCode = code;
        event.setSuccessCode(tag);
        send("POST", "/members/me/wishlists/default/products?code=" + encode(code), new JsonObject(), event, null);
    }
    /**
     * The catalogue's routes that carry a value: "search" opens the products matching the search
     * bar's words; "category:<id>" opens the category's tabs (one a sub-category, from the kept
     * category tree). False when the route is none of them.
     */
    boolean openCatalogRoute(String route) {
        if (openHighlightRoute(route)) {
            return true;
        }
        if (route.equals("search")) {
            // the search button: the products matching the words in the toolbar's search bar
            String words = activity.edtProductSearch.getText().toString().trim();
            if (words.isEmpty()) {
                return false;
            }
            telvovex.parknshopapp.Fragment.Home.Search.HistoryMainFragment.remember(words);
            activity.addFragment(telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment.newSearchInstance(words));
            return true;
        }
        if (route.startsWith("category:")) {
            CategoryTree tree = com.orhanobut.hawk.Hawk.get("categoryTree", null);
            if (tree == null) {
                return false;
            }
            for (CategoryTree.Data.SubCategory top : tree.getCategories()) {
                if (top.getId().equals(route.substring("category:".length()))) {
                    java.util.List<telvovex.parknshopapp.Model.Category.CategoryDrawerItem> tabs = new ArrayList<>();
                    for (CategoryTree.Data.SubCategory child : top.children == null ? new ArrayList<CategoryTree.Data.SubCategory>() : top.children) {
                        tabs.add(new telvovex.parknshopapp.Model.Category.CategoryDrawerItem(child.getId(), child.getName(), child.getCateStringEN()));
                    }
                    telvovex.parknshopapp.Watson.Fragment.WatsonBasicCategoryFragment screen = new telvovex.parknshopapp.Watson.Fragment.WatsonBasicCategoryFragment();
                    screen.categories = tabs;
                    activity.addFragment(screen);
                    return true;
                }
            }
        }
        return false;
    }

    /** An about-us page by its key (companyInformation, corporateSocialResponsibility, carreers). */
    public void openAboutUsPage(String key) {
        final AboutUsTypeResponseEvent event = new AboutUsTypeResponseEvent();
        get("/about-us/" + encode(key) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setAboutUsTypeResponse(gson.fromJson(body, telvovex.parknshopapp.Model.AboutUsTypeResponse.class));
            }
        });
    }

    /** The shop's grocery lists. */
    public void getGroceryList(Context context) {
        final GroceryListEvent event = new GroceryListEvent();
        get("/grocery-lists?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setGroceryList(gson.fromJson(body, telvovex.parknshopapp.Model.GroceryListResponse.class));
            }
        });
    }

    /** The names of the member's wish lists (the screens pass no product or list with it). */
    public void getWishListNames(Context context, boolean forProduct, String productCode, String listKey) {
        final WishListNameResponseEvent event = new WishListNameResponseEvent();
        get("/members/me/wishlists", event, new Answer() {
            public void read(JsonObject body) {
                event.setWishListResponses(gson.<ArrayList<telvovex.parknshopapp.Model.WishListResponse>>fromJson(body.get("data"),
                        new com.google.gson.reflect.TypeToken<ArrayList<telvovex.parknshopapp.Model.WishListResponse>>() {}.getType()));
            }
        });
    }

    /** A new wish list, with the product on it when one is given; the lists shown are told. */
    public void createWishList(String name, final String productCode) {
        final AddWishListSuccessEvent event = new AddWishListSuccessEvent();
        event.productCode = productCode;
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        send("POST", "/members/me/wishlists", body, event, new Answer() {
            public void read(JsonObject body) {
                event.pk = body.getAsJsonObject("data").get("pk").getAsString();
                if (productCode != null) {
                    addToWishList(event.pk, productCode);
                }
                final telvovex.parknshopapp.EventUpdate.WishListUpdatedEvent updated = new telvovex.parknshopapp.EventUpdate.WishListUpdatedEvent();
                updated.type = "create";
                updated.success = true;
                main.post(new Runnable() {
                    public void run() {
                        MyApplication.getInstance().eventBus.post(updated);
                    }
                });
            }
        });
    }

    /** Puts the product on the member's wish list of the key. */
    public void addToWishList(String pk, String code) {
        AddWishListSuccessEvent event = new AddWishListSuccessEvent();
        event.pk = pk;
        event.productCode = code;
        send("POST", "/members/me/wishlists/" + encode(pk) + "/products?code=" + encode(code), new JsonObject(), event, null);
    }

    public void removeWishList(String pk) {
        RemoveWishListResponseEvent event = new RemoveWishListResponseEvent();
        event.setPrimaryKey(pk);
        send("DELETE", "/members/me/wishlists/" + encode(pk), null, event, null);
    }

    /** The products of one of the member's wish lists. */
    public void getWishListProducts(String pk, int tag) {
        requestProductPage("/members/me/wishlists/" + encode(pk) + "?lang=" + lang(), tag, "wishList");
    }

    public void removeFromWishList(String pk, String code) {
        send("DELETE", "/members/me/wishlists/" + encode(pk) + "/products/" + encode(code), null,
                new telvovex.parknshopapp.Rest.event.RemoveProductFromWishListResponseEvent(), null);
    }

    /** The stores (the kind of list the store locator shows: AppConfig2.storeListType). */
    public void requestStoreList(String type) {
        final StoreListEvent event = new StoreListEvent();
        get("/stores?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body, telvovex.parknshopapp.Model.StoreListResponse.class));
            }
        });
    }
    // ---- health and beauty, hair try-on, camera search ----

    /** The hair colour try-on over the photo, with the way back to the current screen. */
    public void showHairTryOn(android.graphics.Bitmap photo) {
        telvovex.parknshopapp.Fragment.InstaHair.HairBrushFragment hairBrush = new telvovex.parknshopapp.Fragment.InstaHair.HairBrushFragment();
        hairBrush.backgroundBitmap = photo;
        activity.addFragment(hairBrush);
    }

    public void getCalorieCategories() {
        final telvovex.parknshopapp.Rest.event.GetCalorieCategoryResponseEvent event = new telvovex.parknshopapp.Rest.event.GetCalorieCategoryResponseEvent();
        get("/calorie/categories?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCalorieCategoryResponse(gson.fromJson(body, telvovex.parknshopapp.Model.CalorieCategoryResponse.class));
            }
        });
    }

    public void getCalorieCategoryById(String categoryId) {
        final telvovex.parknshopapp.Rest.event.GetCalorieCategoryIdResponseEvent event = new telvovex.parknshopapp.Rest.event.GetCalorieCategoryIdResponseEvent();
        event.setCategoryId(categoryId);
        get("/calorie/categories/" + encode(categoryId) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCalorieCategoryIdResponse(gson.fromJson(body, telvovex.parknshopapp.Model.CalorieCategoryIdResponse.class));
            }
        });
    }

    /** The exercises that burn the given kcal, with the minutes each takes. */
    public void getCalorieCalculation(String totalHeat) {
        final telvovex.parknshopapp.Rest.event.GetCalorieCalculationResponseEvent event = new telvovex.parknshopapp.Rest.event.GetCalorieCalculationResponseEvent();
        get("/calorie/calculation?heat=" + encode(totalHeat) + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setCalorieCalculationResponse(gson.fromJson(body, telvovex.parknshopapp.Model.CalorieCalculationResponse.class));
            }
        });
    }

    public void requestColorList() {
        final telvovex.parknshopapp.Watson.rest.event.ColorListEvent event = new telvovex.parknshopapp.Watson.rest.event.ColorListEvent();
        get("/hair/colors?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setColorListResponse(gson.fromJson(body, telvovex.parknshopapp.Watson.Model.ColorListResponse.class));
            }
        });
    }

    public void requestProductListByColorId(String colorId) {
        final telvovex.parknshopapp.Rest.event.ProductListViaColorIdEvent event = new telvovex.parknshopapp.Rest.event.ProductListViaColorIdEvent();
        get("/hair/colors/" + encode(colorId) + "/products", event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body, telvovex.parknshopapp.Watson.Model.ColorProductListResponse.class));
            }
        });
    }

    /** Sends the photo (JPEG) for image search; the answer names what it shows as a search keyword. */
    public void uploadImageForSearching(android.graphics.Bitmap bitmap) {
        final telvovex.parknshopapp.Rest.event.UploadImageForSearchingEvent event = new telvovex.parknshopapp.Rest.event.UploadImageForSearchingEvent();
        event.setBitmap(bitmap);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject body = new JsonObject();
        body.addProperty("image", android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.NO_WRAP));
        send("POST", "/image-search", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setUploadImageForSearchingResponse(gson.fromJson(body, telvovex.parknshopapp.Model.UploadImageForSearchingResponse.class));
            }
        });
    }

    /** The products a search keyword finds, for the image search's results. */
    public void requestImageSearchProducts(String keyword) {
        final telvovex.parknshopapp.Rest.event.ImageSearchProductsEvent event = new telvovex.parknshopapp.Rest.event.ImageSearchProductsEvent();
        event.setKeyword(keyword);
        get("/products?q=" + encode(keyword) + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setProducts(gson.<ArrayList<telvovex.parknshopapp.Model.Product>>fromJson(body.getAsJsonObject("data").get("products"),
                        new com.google.gson.reflect.TypeToken<ArrayList<telvovex.parknshopapp.Model.Product>>() {}.getType()));
            }
        });
    }

    /** The product of a scanned barcode. */
    public void requestProductByBarcode(String barcode) {
        final telvovex.parknshopapp.Rest.event.BarcodeProductEvent event = new telvovex.parknshopapp.Rest.event.BarcodeProductEvent();
        event.setBarcode(barcode);
        get("/products/" + encode(barcode) + "?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setProduct(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.Product.class));
            }
        });
    }

    /** The signed-in member's address book, as an AddressesEvent with its AddressesResponse. */
    public void getAddresses(Context context) {
        final AddressesEvent event = new AddressesEvent();
        get("/checkout/addresses", event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body.get("data"), AddressesResponse.class));
            }
        });
    }

    public void refreshAddresses(Context context) {
        getAddresses(context);
    }

    /** Saves a new address ({addressForm: {...}}); the saved AddressForm comes back as a RequestAddAddressEvent. */
    public void addAddress(JsonObject address, Context context) {
        final RequestAddAddressEvent event = new RequestAddAddressEvent();
        send("POST", "/checkout/addresses", address, event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body.get("data"), AddressData.AddressForm.class));
            }
        });
    }

    public void addAddress(AddressData address, Context context) {
        addAddress(gson.toJsonTree(address).getAsJsonObject(), context);
    }

    public void updateAddress(Context context, String addressId, JsonObject address) {
        final UpdateAddressEvent event = new UpdateAddressEvent();
        send("PUT", "/checkout/addresses/" + encode(addressId), address, event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body.get("data"), AddressData.AddressForm.class));
            }
        });
    }

    /** The cart becomes the purchase card's (the card's fee as its one line): a SetShoppingCartTypeEvent, then the cart as a CartEvent. */
    public void refreshPaymentMethods(final Context context) {
        final SetShoppingCartTypeEvent event = new SetShoppingCartTypeEvent();
        final CartEvent cart = new CartEvent();
        cart.setType("purchase_card");
        JsonObject body = new JsonObject();
        body.addProperty("type", "PURCHASE_CARD");
        send("POST", "/purchase-card/cart", body, event, new Answer() {
            public void read(JsonObject body) {
                get("/purchase-card/cart", cart, new Answer() {
                    public void read(JsonObject body) {
                        cart.setCartResponse(gson.fromJson(body, CartResponse.class));
                    }
                });
            }
        });
    }

    /** The gateway page to pay the purchase card with the method chosen, as a SetPaymentGatewayEvent. */
    public void goToPaymentGateway(Context context, String paymentType) {
        final SetPaymentGatewayEvent event = new SetPaymentGatewayEvent();
        event.type = paymentType;
        JsonObject body = new JsonObject();
        body.addProperty("paymentType", paymentType);
        send("POST", "/purchase-card/payment", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setPaymentResponse(gson.fromJson(body.get("data"), PaymentResponse.class));
            }
        });
    }

    /** The purchase card's form with the SMS code sent at registration; a RegisterEvent. */
    public void submitPurchaseCard(PurchaseCardData data, String verificationCode) {
        final RegisterEvent event = new RegisterEvent();
        event.type = "purchase_card";
        JsonObject body = gson.toJsonTree(data).getAsJsonObject();
        body.addProperty("code", verificationCode);
        send("POST", "/purchase-card", body, event, null);
    }

    /** The purchase card's account details step: the security questions to pick from. */
    public void openAccountDetails() {
        requestSecurityQuestions();
    }

    public void saveAddress(AddressData address, Context context) {
        addAddress(address, context);
    }

    /** Sends the SMS code to the purchase card form's mobile; a RegisterEvent. */
    public void openPurchaseCardSms(PurchaseCardData data) {
        final RegisterEvent event = new RegisterEvent();
        event.type = "purchase_card_sms";
        send("POST", "/purchase-card/sms", gson.toJsonTree(data).getAsJsonObject(), event, null);
    }

    // ---- category highlights and member card ----

    /** A category's promotions as items (the category and Thai highlights): a PromotionItemEvent tagged with the screen's tag. */
    public void loadNews(Context context, String categoryId, int tag) {
        final PromotionItemEvent event = new PromotionItemEvent();
        event.setType("category");
        event.setSuccessCode(tag);
        get("/categories/" + encode(categoryId) + "/promotion-items?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setPromotionItemResponse(gson.fromJson(body, PromotionItemResponse.class));
            }
        });
    }

    /** A category's promotions (the SG and the other highlights): a PromotionEvent. */
    public void loadPromotions(Context context, String categoryId, int tag) {
        final telvovex.parknshopapp.Rest.event.PromotionEvent event = new telvovex.parknshopapp.Rest.event.PromotionEvent();
        event.setSuccessCode(tag);
        get("/categories/" + encode(categoryId) + "/promotions?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setPromotionResponse(gson.fromJson(body, telvovex.parknshopapp.Model.PromotionResponse.class));
            }
        });
    }

    /** The member clubs, as a RequestPharmacyItemEvent of type "memberClub". */
    public void refreshData() {
        requestAdvice("/member-clubs?lang=" + lang(), "memberClub");
    }

    /** The side menu's news and events, and the member's account (the member card; signed out: the login). */
    boolean openHighlightRoute(String route) {
        if (route.equals("newsAndEvent")) {
            telvovex.parknshopapp.Fragment.Category.CategoryHighLight.CategoryHighLightFragment news = new telvovex.parknshopapp.Fragment.Category.CategoryHighLight.CategoryHighLightFragment();
            news.isNewsAndEvent = true;
            activity.addFragment(news);
            return true;
        }
        if (route.equals("myAccount")) {
            if (activity.isLoggedIn(activity)) {
                activity.addFragment(new telvovex.parknshopapp.Fragment.MemberZone.MemberCardFragment());
            } else {
                activity.showLoginPage();
            }
            return true;
        }
        return false;
    }
    // ---- checkout payment ----

    /**
     * The signed-in member's cart with the checkout's totals (server computed), as a CartEvent of
     * success code 2.
     */
    public void requestCart(Context context) {
        checkoutCart("GET", "/checkout/cart", null, 2);
    }

    public void getCart(Context context) {
        requestCart(context);
    }

    public void getCartDetail(Context context) {
        requestCart(context);
    }

    /** The cart of the kind given (e.g. "Subscription") for the step named. */
    public void requestSubscriptionCart(Context context, String type, String step) {
        checkoutCart("GET", "/checkout/cart?type=" + encode(type) + "&step=" + encode(step), null, 2);
    }

    public void getCartByType(Context context, String type, String step) {
        requestSubscriptionCart(context, type, step);
    }

    /** A promotion code or e-coupon on the cart: the cart as a CartEvent of success code 1. */
    public void applyPromotionCode(Context context, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        checkoutCart("POST", "/checkout/cart/coupon", body, 1);
    }

    public void removeCoupon(Context context, String code) {
        checkoutCart("DELETE", "/checkout/cart/coupon?code=" + encode(code), null, 1);
    }

    /** Adds an e-voucher to the cart's vouchers. */
    public void applyVoucherCode(Context context, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        checkoutCart("POST", "/checkout/cart/vouchers", body, 1);
    }

    /** The cart's e-vouchers become the comma-separated codes given ("" for none). */
    public void updateVouchers(Context context, String codes) {
        JsonObject body = new JsonObject();
        body.addProperty("codes", codes);
        checkoutCart("PUT", "/checkout/cart/vouchers", body, 1);
    }

    /** Pays part of the order with the member's points (0 takes them off); the cart with the success code given. */
    public void redeemPoints(Context context, int points, int successCode) {
        JsonObject body = new JsonObject();
        body.addProperty("points", points);
        checkoutCart("POST", "/checkout/cart/points", body, successCode);
    }

    private void checkoutCart(String method, String path, JsonObject body, int successCode) {
        final CartEvent event = new CartEvent();
        event.setSuccessCode(successCode);
        send(method, path, body, event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body.get("data"), CartResponse.class));
            }
        });
    }

    /** The member's e-coupons and e-vouchers, as an ECouponEvent with its ECouponResponse. */
    public void getECoupons(Context context) {
        final telvovex.parknshopapp.Rest.event.ECouponEvent event = new telvovex.parknshopapp.Rest.event.ECouponEvent();
        get("/checkout/ecoupons", event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.ECouponResponse.class));
            }
        });
    }

    /** How many of the member's points this cart can take. */
    public void getRedeemPoints(Context context) {
        final telvovex.parknshopapp.Watson.rest.event.PointsBalanceEvent event = new telvovex.parknshopapp.Watson.rest.event.PointsBalanceEvent();
        get("/checkout/points", event, new Answer() {
            public void read(JsonObject body) {
                event.setRedeemInfo(gson.fromJson(body.get("data"), telvovex.parknshopapp.Watson.rest.event.PointsBalanceEvent.RedeemInfo.class));
            }
        });
    }

    /** Whether the cart may be ordered as it is; an EmptyJsonEvent of the type given. */
    public void checkCartAmount(Context context, String type) {
        EmptyJsonEvent event = new EmptyJsonEvent();
        event.setType(type);
        get("/checkout/cart/amount-check", event, null);
    }

    /**
     * The way the order will be paid (CreditCardFull, Alipay, ...); a SetShoppingCartTypeEvent, then
     * the cart as a CartEvent (as refreshPaymentMethods does) for the screen the event opens.
     */
    public void setShoppingCartType(final Context context, String type) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        send("POST", "/checkout/cart/type", body, new SetShoppingCartTypeEvent(), new Answer() {
            public void read(JsonObject body) {
            }

            public BaseEvent posted(BaseEvent event) {
                if (event.getSuccess()) {
                    requestCart(context);
                }
                return event;
            }
        });
    }

    /** The shop's static texts (cross-border and China levy terms). */
    public void requestStaticContent() {
        final telvovex.parknshopapp.Rest.event.StaticContentEvent event = new telvovex.parknshopapp.Rest.event.StaticContentEvent();
        get("/checkout/static-content?lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.GeneralData.class));
            }
        });
    }

    /** Whether the order must accept the China levy terms. */
    public void checkChinaLevy(Context context) {
        final telvovex.parknshopapp.Rest.event.CheckChinaLevyEvent event = new telvovex.parknshopapp.Rest.event.CheckChinaLevyEvent();
        get("/checkout/china-levy", event, new Answer() {
            public void read(JsonObject body) {
                event.setResponse(gson.fromJson(body.get("data"), telvovex.parknshopapp.Model.GeneralResultResponse.class));
            }
        });
    }

    /**
     * Places the order to be paid the way given. The answer is a SetPaymentGatewayEvent with the
     * gateway page or the payment app's order fields; an order paid by bank transfer answers a
     * BankTransferEvent with its pay-in slip.
     */
    public void setPaymentGateway(Context context, String paymentType) {
        JsonObject body = new JsonObject();
        body.addProperty("paymentType", paymentType);
        payment(body);
    }

    /** A card payment, with the saved card to use (referenceId) and whether to keep the new card. */
    public void setCardPaymentGateway(Context context, String paymentType, telvovex.parknshopapp.Model.wirecardRequest card) {
        JsonObject body = gson.toJsonTree(card).getAsJsonObject();
        body.addProperty("paymentType", paymentType);
        payment(body);
    }

    private void payment(JsonObject body) {
        final SetPaymentGatewayEvent event = new SetPaymentGatewayEvent();
        event.type = body.get("paymentType").getAsString();
        final telvovex.parknshopapp.Watson.rest.event.BankTransferEvent transfer = new telvovex.parknshopapp.Watson.rest.event.BankTransferEvent();
        send("POST", "/checkout/payment", body, event, new Answer() {
            public void read(JsonObject body) {
                JsonObject data = body.getAsJsonObject("data");
                if (data.has("payInSlip")) {
                    transfer.setData(gson.fromJson(data, telvovex.parknshopapp.Watson.Model.BankTransferResponse.class));
                    transfer.setSuccess(true);
                } else {
                    event.setPaymentResponse(gson.fromJson(data, PaymentResponse.class));
                }
            }

            public BaseEvent posted(BaseEvent sent) {
                return transfer.getData() != null ? transfer : sent;
            }
        });
    }

    /** Asks the server whether the payment app's payment went through; a SetPaymentGatewayEvent of type "verify". */
    public void verifyPayment(Context context, String paymentType, telvovex.parknshopapp.Model.AlipayResultData result) {
        final SetPaymentGatewayEvent event = new SetPaymentGatewayEvent();
        event.type = "verify";
        JsonObject body = new JsonObject();
        body.addProperty("paymentType", paymentType);
        body.addProperty("result", result.getResult());
        body.addProperty("resultStatus", result.getResultStatus());
        send("POST", "/checkout/payment/verify", body, event, new Answer() {
            public void read(JsonObject body) {
                event.setPaymentResponse(gson.fromJson(body.get("data"), PaymentResponse.class));
            }
        });
    }
    // ---- checkout delivery ----

    /** The purchase card's second register page starts with the security questions to pick from. */
    public void start() {
        requestSecurityQuestions();
    }

    /** The purchase card's SMS verification step: the code is sent to the form's mobile. */
    public void openSmsVerification(PurchaseCardData data) {
        openPurchaseCardSms(data);
    }

    /** The stores that take click & collect orders, as a StoreListEvent with its StoreListResponse. */
    public void getStoreList(String region, String type) {
        final StoreListEvent event = new StoreListEvent();
        get("/checkout/pickup-stores?region=" + encode(region) + "&type=" + encode(type) + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                event.setDataObject(gson.fromJson(body, telvovex.parknshopapp.Model.StoreListResponse.class));
            }
        });
    }

    /** The session's cart as the checkout reads it, as a CartEvent of the type given. */
    public void getCurrentCart(Context context, String type) {
        getCart(context, "", type);
    }

    /** The cart of the kind given ("Subscription": the subscription basket), as a CartEvent of the type given. */
    public void getCart(Context context, String cartType, String type) {
        final CartEvent event = new CartEvent();
        event.setType(type);
        get("/checkout/delivery/cart?cartId=" + encode(SessionManager.getCartId()) + "&type=" + encode(cartType), event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
            }
        });
    }

    /** Keeps the delivery method chosen on the cart; an EmptyJsonEvent of type "saveDeliveryMode". */
    public void saveDeliveryMode(String deliveryMode) {
        JsonObject body = new JsonObject();
        body.addProperty("deliveryMode", deliveryMode);
        checkoutChoice("/checkout/delivery-mode", body, "saveDeliveryMode");
    }

    public void saveRemark(Context context, String remark) {
        JsonObject body = new JsonObject();
        body.addProperty("remark", remark);
        checkoutChoice("/checkout/remark", body, "saveRemark");
    }

    /** The tax payer's ID number and name for the order; a SetOrdererInfoEvent. */
    public void setOrdererInfo(Context context, String idNo, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("cartId", SessionManager.getCartId());
        body.addProperty("idNo", idNo);
        body.addProperty("name", name);
        send("POST", "/checkout/orderer", body, new SetOrdererInfoEvent(), null);
    }

    /** Puts a coupon on the cart (an empty code takes it off); an EmptyJsonEvent of type "applyCoupon". */
    public void applyCoupon(Context context, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        checkoutChoice("/checkout/coupon", body, "applyCoupon");
    }

    public void applyVoucher(Context context, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        checkoutChoice("/checkout/voucher", body, "applyVoucher");
    }

    private void checkoutChoice(String path, JsonObject body, String type) {
        EmptyJsonEvent event = new EmptyJsonEvent();
        event.setType(type);
        body.addProperty("cartId", SessionManager.getCartId());
        send("POST", path, body, event, null);
    }
    // ---- subscription offers ----

    /** A product with its variants and subscription plans, as a ProductResponseEvent of the type and tag given. */
    public void requestProduct(String code, String type, int tag) {
        requestSubscriptionProducts(code, type, tag);
    }

    /** The products of the comma-separated codes, with their subscription plans (the selection panel's variants). */
    public void requestProducts(String codes, int tag, String type) {
        requestSubscriptionProducts(codes, type, tag);
    }

    private void requestSubscriptionProducts(String codes, String type, int tag) {
        final ProductResponseEvent event = new ProductResponseEvent();
        event.setSuccessCode(tag);
        event.setRequestType(type);
        get("/subscription/products?codes=" + encode(codes) + "&lang=" + lang(), event, new Answer() {
            public void read(JsonObject body) {
                ArrayList<telvovex.parknshopapp.Model.ProductTemp.Product> products = gson.fromJson(body.get("data"),
                        new com.google.gson.reflect.TypeToken<ArrayList<telvovex.parknshopapp.Model.ProductTemp.Product>>() {}.getType());
                event.setProductList(products);
                event.setProducts(new ArrayList<Product>(products));
                event.setProduct(products.isEmpty() ? null : products.get(0));
            }
        });
    }

    // ---- subscription basket ----

    /** Takes the basket's line out; the cart comes back as an AddShoppingCartEvent of the type given. */
    public void removeCartEntry(Context context, String entryNumber, String type, boolean refresh, boolean silent) {
        basketEntry("DELETE", entryNumber, 0, type);
    }

    /** Sets the basket line's quantity; the cart comes back as an AddShoppingCartEvent of the type given. */
    public void updateCartEntry(Context context, int quantity, String type, String entryNumber, boolean refresh, boolean silent) {
        basketEntry("PUT", entryNumber, quantity, type);
    }

    private void basketEntry(String method, String entryNumber, int quantity, String type) {
        final AddShoppingCartEvent event = new AddShoppingCartEvent();
        event.setType(type);
        JsonObject body = new JsonObject();
        body.addProperty("qty", quantity);
        send(method, "/checkout/delivery/cart/entries/" + encode(entryNumber) + "?cartId=" + encode(SessionManager.getCartId()),
                "PUT".equals(method) ? body : null, event, new Answer() {
            public void read(JsonObject body) {
                event.setCartResponse(gson.fromJson(body, CartResponse.class));
            }
        });
    }
}
