package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Shop;
import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.MemberZone.MemberTransactionHistoryFragment;
import telvovex.parknshopapp.Model.EStoreTransactionHistoryResponse;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CheckoutItem;
import telvovex.parknshopapp.Watson.Fragment.Checkout.BankTransfer_WatsonThankYouFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutCouponListFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutDeliveryMethodFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonConfirmationFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonDiscountFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonPaymentFailedFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonPaymentGatewayFragment;
import telvovex.parknshopapp.Watson.Fragment.WatsonBasicCategoryFragment;
import telvovex.parknshopapp.session.AppSession;

/**
 * Checkout's payment step and confirmation: promotion code, e-coupon, e-voucher and points come
 * off the total the server works out; the order is paid by card (the gateway declines), Alipay
 * (cancelled) or bank transfer (pay-in slip).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutPaymentTest {
    StandInServer server;
    OneActivity activity;
    JsonObject member;

    @Before
    public void signedInWithACart() throws Exception {
        server = StandInServer.start();
        // These are static fields, so a payment method chosen in an earlier test would otherwise
        // still be set when this one starts.
        AppConfig2.selectedPaymentMethod = null;
        AppConfig2.paymentMethod = null;
        activity = WidgetsTest.launch();
        member = server.shop.memberByCode("M0001");
        // The token is kept in Hawk, where call() reads it for the Authorization header.
        Hawk.put("token", server.shop.signIn(member));
        // The profile is set directly rather than fetched, giving the screens a name and e-mail to
        // show without a profile request.
        AppSession.setMemberProfile(new Gson().fromJson("{firstName:'Amy', lastName:'Chan', contactAddress:{email:'amy.chan@example.com'}}", MemberProfile.class));
        // a cart of its own for each test: no vouchers or points left on it by another
        server.shop.clearCart(Shop.memberCart(member));
        // Done through the REST API rather than the screens, so each test starts from the same
        // total whatever an earlier test applied.
        call("PUT", "/checkout/cart/vouchers", "{\"codes\": \"\"}");
        call("POST", "/checkout/cart/points", "{\"points\": 0}");
    }

    /**
     * Sends a JSON body straight to the app's base URL as the signed-in member. The test fails on
     * any status other than 200, so a setup or cleanup call that the server refuses stops the test
     * at once.
     */
    void call(String method, String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppConfig.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + Hawk.get("token"));
        c.setRequestProperty("Content-Type", "application/json");
        // The body must be written before getResponseCode, which is what sends the request and
        // waits for the reply.
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** The member's newest order. */
    JsonObject lastOrder() {
        JsonObject last = null;
        for (JsonObject o : server.shop.ordersOf(member)) {
            // Order ids are compared by the number after their first character, so W100 gives 100
            // and ranks after W99, which a string comparison of W100 and W99 would not give.
            if (last == null || Integer.parseInt(Shop.str(o, "orderId").substring(1)) > Integer.parseInt(Shop.str(last, "orderId").substring(1))) {
                last = o;
            }
        }
        return last;
    }

    /** The payment step as the delivery step opens it, once the server's cart is shown. */
    WatsonDiscountFragment openPaymentStep() throws InterruptedException {
        // skin care 2 x 139 and a vitamin 88 at member prices: HK$366, delivery free over HK$300
        server.shop.addLine(Shop.memberCart(member), "P1003", 2);
        server.shop.addLine(Shop.memberCart(member), "P2001", 1);
        // A new step is added each time, so a test that calls this again gets a fresh fragment on
        // a cart that has just been refilled.
        WatsonDiscountFragment step = new WatsonDiscountFragment();
        activity.addFragment(step);
        // Waiting for the exact total shows that the step has loaded both lines from the server
        // before the test acts: 2 × 139 + 88 = 366.
        StartTest.waitFor(() -> step.getView() != null && "HK$366.00".equals(header(step, R.id.chTotalAmount)));
        return step;
    }

    /**
     * Reads the shown text of a header row by view id. It is static so that other tests can use
     * it, and it returns an empty string until the row is filled.
     */
    static String header(Fragment screen, int id) {
        return ((CheckoutHeader) screen.getView().findViewById(id)).item.getText().toString();
    }

    static String item(Fragment screen, int id) {
        return ((CheckoutItem) screen.getView().findViewById(id)).item.getText().toString();
    }

    /**
     * Only types the code and taps apply; each caller waits for the result it expects, whether a
     * new total or a refusal dialog.
     */
    void applyPromotionCode(WatsonDiscountFragment step, String code) {
        ((CheckoutEditText) step.getView().findViewById(R.id.edtPromotionCode)).setText(code);
        CheckoutPurchaseCardTest.tap(step, R.id.chBtnPromotionApply);
    }

    /** The coupons or vouchers list opened from the payment step, once the step has them. */
    WatsonCheckoutCouponListFragment openList(WatsonDiscountFragment step, int row, String field) throws Exception {
        // The step's lists are private, so the field named by the caller, couponList or
        // evoucherList, is read by reflection.
        java.lang.reflect.Field list = WatsonDiscountFragment.class.getDeclaredField(field);
        list.setAccessible(true);
        // The row is tapped only once the step holds at least one entry. The callers then click
        // the list screen's first child, which has to exist.
        StartTest.waitFor(() -> {
            try {
                return !((java.util.List<?>) list.get(step)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        CheckoutPurchaseCardTest.tap(step, row);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutCouponListFragment.class);
        return (WatsonCheckoutCouponListFragment) activity.getCurrentFragment();
    }

    /** Pays with the method tapped on the payment step, through to the confirmation with the terms accepted. */
    WatsonConfirmationFragment confirm(WatsonDiscountFragment step, int method) throws InterruptedException {
        CheckoutPurchaseCardTest.tap(step, method);
        CheckoutPurchaseCardTest.tap(step, R.id.chBtnNext);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonConfirmationFragment.class);
        WatsonConfirmationFragment confirmation = (WatsonConfirmationFragment) activity.getCurrentFragment();
        // The confirmation fills its rows asynchronously, and an empty order total means they are
        // not loaded yet.
        StartTest.waitFor(() -> !item(confirmation, R.id.order_total).isEmpty());
        ((CheckoutCheckBoxWithText) confirmation.getView().findViewById(R.id.terms_check_box)).checkboxImageView.performClick();
        return confirmation;
    }

    @Test
    public void aPromotionCodeTakesItsDiscountOffTheServersTotal() throws Exception {
        WatsonDiscountFragment step = openPaymentStep();
        applyPromotionCode(step, "SKIN10");

        // 10% off the skin care lines (HK$278)
        StartTest.waitFor(() -> "HK$338.20".equals(header(step, R.id.chTotalAmount)));
        // 10% of 2 × 139 = 278 is 27.80, and 366 − 27.80 = 338.20.
        assertEquals("-HK$27.80", header(step, R.id.chDiscountedTotal));
        LinearLayout coupons = (LinearLayout) step.getView().findViewById(R.id.ll_ecoupon);
        // The accepted code is shown as a single row among the applied e-coupons.
        assertEquals(1, coupons.getChildCount());
    }

    @Test
    public void anUnknownPromotionCodeIsRefusedAndTheTotalStays() throws Exception {
        WatsonDiscountFragment step = openPaymentStep();
        applyPromotionCode(step, "BOGUS");

        // refused as a promotion code, then as an e-voucher
        StartTest.waitFor(() -> CheckoutAddressBookTest.dialogMessage(activity) != null);
        assertEquals("This is not a valid promotion code or e-voucher.", CheckoutAddressBookTest.dialogMessage(activity));
        // Neither refusal changes the server's total, which stays at 366.00.
        assertEquals("HK$366.00", header(step, R.id.chTotalAmount));
    }

    @Test
    public void anECouponAnEVoucherAndPointsComeOffTheTotal() throws Exception {
        WatsonDiscountFragment step = openPaymentStep();
        WatsonCheckoutCouponListFragment coupons = openList(step, R.id.rl_ecoupon, "couponList");
        ((LinearLayout) coupons.getView().findViewById(R.id.tx_pay_coupon_list)).getChildAt(0).performClick();
        // Picking a coupon returns to a payment step, which the test takes as the current fragment
        // instead of reusing its first reference.
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
        WatsonDiscountFragment back = (WatsonDiscountFragment) activity.getCurrentFragment();
        // The first coupon takes off the same 27.80 as SKIN10: 366 − 27.80 = 338.20.
        StartTest.waitFor(() -> back.getView() != null && "HK$338.20".equals(header(back, R.id.chTotalAmount)));

        WatsonCheckoutCouponListFragment vouchers = openList(back, R.id.rl_voucher, "evoucherList");
        ((LinearLayout) vouchers.getView().findViewById(R.id.tx_pay_coupon_list)).getChildAt(0).performClick();
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
        WatsonDiscountFragment step2 = (WatsonDiscountFragment) activity.getCurrentFragment();
        StartTest.waitFor(() -> step2.getView() != null && "HK$288.20".equals(header(step2, R.id.chTotalAmount)));
        // The first voucher is worth 50, so 338.20 − 50 = 288.20.
        assertEquals("-HK$50.00", header(step2, R.id.chVoucherTotal));

        // 500 points at 50 points a dollar
        android.widget.TextView balance = (android.widget.TextView) step2.getView().findViewById(R.id.tvPoint);
        // The usable-points line appears only once the balance has loaded, and the apply button is
        // tapped only after it.
        StartTest.waitFor(() -> balance.getText().toString().startsWith("You can use up to HK$"));
        ((CheckoutEditText) step2.getView().findViewById(R.id.chEdtBurnPoint)).setText("500");
        CheckoutPurchaseCardTest.tap(step2, R.id.chBtnPointApply);
        // 500 points at 50 a dollar are HK$10, so 288.20 − 10 = 278.20.
        StartTest.waitFor(() -> "HK$278.20".equals(header(step2, R.id.chTotalAmount)));
        assertEquals("Points used: HK$10.00", ((android.widget.TextView) step2.getView().findViewById(R.id.tvUsedPoint)).getText().toString());
    }

    @Test
    public void theConfirmationSummarisesTheOrderUnderItsTerms() throws Exception {
        WatsonDiscountFragment step = openPaymentStep();
        applyPromotionCode(step, "SKIN10");
        StartTest.waitFor(() -> "HK$338.20".equals(header(step, R.id.chTotalAmount)));
        WatsonConfirmationFragment confirmation = confirm(step, R.id.chBtnCredit);

        // The three units are the two skin care items and the vitamin. The subtotal is taken
        // before the discount and the order total after it: 366 − 27.80 = 338.20.
        assertEquals("3", item(confirmation, R.id.total_items));
        assertEquals("HK$366.00", item(confirmation, R.id.subtotal));
        assertEquals("-HK$27.80", item(confirmation, R.id.discounts));
        assertEquals("HK$338.20", item(confirmation, R.id.order_total));
        // The +852 prefix goes with the Hong Kong country code; the mainland test expects +86 on
        // the same kind of row.
        assertEquals("+852 91234567", item(confirmation, R.id.contact_no));
        LinearLayout products = (LinearLayout) confirmation.getView().findViewById(R.id.products_lists_top_three_in_cart);
        // One row for each product line, not for each unit: the two skin care units share a row.
        assertEquals(2, products.getChildCount());
        CheckoutCheckBoxWithText terms = (CheckoutCheckBoxWithText) confirmation.getView().findViewById(R.id.terms_check_box);
        assertTrue(terms.contentTextView.getText().toString().startsWith("I have read and agree to the Terms and Conditions"));
        // The box is selected because confirm() clicked it.
        assertTrue(terms.isSelected);
    }

    /** Signed in from home, the products added from the skin care list of the side menu, and the cart checked out to the delivery step. */
    Fragment checkoutFromSkinCare(String... names) throws Exception {
        // Dismisses the start screen so that the home screen and its side menu load.
        activity.findViewById(R.id.tutorial_start).performClick();
        OneActivityTest.frames(activity);
        // The menu must hold more than 10 items, because item 10 is opened below.
        StartTest.waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);
        // Signs in through the app's own login, unlike setup, which put a token in place; the uid
        // in Hawk marks that the login finished.
        Navigator.getInstance(activity).login(activity, "amy.chan@example.com", "Passw0rd1");
        StartTest.waitFor(() -> Hawk.get("uid") != null);
        CatalogTest.menu(activity, 10);
        CatalogTest.shown(activity, WatsonBasicCategoryFragment.class);
        for (String name : names) {
            // Units are counted across all cart lines, and each tap must raise the count by
            // exactly one before the next tap. This way adding the same product twice is confirmed
            // twice by the server.
            int before = server.shop.cart(Shop.memberCart(member)).values().stream().mapToInt(Integer::intValue).sum();
            CatalogTest.productRow(activity, name).findViewById(R.id.add_to_cart).performClick();
            StartTest.waitFor(() -> server.shop.cart(Shop.memberCart(member)).values().stream().mapToInt(Integer::intValue).sum() == before + 1);
        }
        return checkout();
    }

    /** The cart panel's checkout, through the address step, to the delivery step. */
    Fragment checkout() throws InterruptedException {
        activity.onRightPressed();
        activity.checkoutButton.performClick();
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        return activity.getCurrentFragment();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void backFromTheDeliveryStepShowsTheListAloneAndCheckoutReachesTheStepAgain() throws Exception {
        checkoutFromSkinCare("Dermalux Micellar Water");
        // Leaves the delivery step by the activity's left_root view; the test later leaves it by
        // the system back instead, and both must land on the same list.
        activity.left_root.performClick();
        backAtTheList();
        checkout();
        activity.onBackPressed();
        backAtTheList();
        checkout();
    }

    /** The address step under the delivery step leaves by itself: the list alone, with its menu button. */
    void backAtTheList() throws InterruptedException {
        OneActivityTest.frames(activity);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonBasicCategoryFragment.class);
        // One child in the container means the address step's view went away with the delivery
        // step and is not left under the list.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
        assertEquals(View.VISIBLE, activity.menu.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void whatAMemberAddsFromAListIsCheckedOutAndTheCardGatewayDeclinesIt() throws Exception {
        // Order count and points are recorded first, to show afterwards that exactly one order was
        // placed and that it earned nothing.
        int orders = server.shop.ordersOf(member).size();
        double points = Shop.num(member, "points");
        // the micellar water twice and the foam cleanser from the skin care list, at member prices
        Fragment delivery = checkoutFromSkinCare("Dermalux Micellar Water", "Dermalux Micellar Water", "Aqua Leaf Gentle Foam Cleanser");
        // The delivery step needs its addresses loaded before Next can move on.
        StartTest.waitFor(() -> ((LinearLayout) delivery.getView().findViewById(R.id.addresses_wrapper)).getChildCount() > 0);
        CheckoutPurchaseCardTest.tap(delivery, R.id.chBtnNext);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
        WatsonDiscountFragment step = (WatsonDiscountFragment) activity.getCurrentFragment();
        // 2 x 119 + 69.90, delivery free over HK$300
        StartTest.waitFor(() -> step.getView() != null && "HK$307.90".equals(header(step, R.id.chTotalAmount)));

        CheckoutPurchaseCardTest.tap(step, R.id.chBtnCredit);
        CheckoutPurchaseCardTest.tap(step, R.id.chBtnNext);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonConfirmationFragment.class);
        WatsonConfirmationFragment confirmation = (WatsonConfirmationFragment) activity.getCurrentFragment();
        StartTest.waitFor(() -> !item(confirmation, R.id.order_total).isEmpty());
        assertEquals("3", item(confirmation, R.id.total_items));
        assertEquals("HK$307.90", item(confirmation, R.id.subtotal));
        // No discount applies here, so the subtotal and the order total are equal.
        assertEquals("HK$307.90", item(confirmation, R.id.order_total));
        assertEquals(2, ((LinearLayout) confirmation.getView().findViewById(R.id.products_lists_top_three_in_cart)).getChildCount());
        // the terms unticked: no order is placed
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);
        // Tapping btnCon without the terms leaves the confirmation in place.
        assertTrue(activity.getCurrentFragment() instanceof WatsonConfirmationFragment);

        ((CheckoutCheckBoxWithText) confirmation.getView().findViewById(R.id.terms_check_box)).checkboxImageView.performClick();
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentGatewayFragment.class);
        WebView page = (WebView) activity.getCurrentFragment().getView().findViewById(R.id._webview);
        // The payment URL is read from the gateway fragment that the app opened for this order,
        // not built by the test.
        String action = new CheckoutPurchaseCardTest().gatewayResult(CheckoutPurchaseCardTest.paymentUrl(activity.getCurrentFragment()));
        java.lang.reflect.Method showHtml = shadowOf(page).getJavascriptInterface("HtmlViewer").getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(shadowOf(page).getJavascriptInterface("HtmlViewer"), action);

        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentFailedFragment.class);
        assertTrue(action.contains("status=failure"));
        // The order is created before payment and stays PENDING_PAYMENT after the decline.
        assertEquals(orders + 1, server.shop.ordersOf(member).size());
        assertEquals("PENDING_PAYMENT", Shop.str(lastOrder(), "status"));
        // an unpaid order earns no points
        assertEquals(points, Shop.num(member, "points"), 0);
    }

    @Test
    public void pointsUsedOnAnOrderWhoseCardIsDeclinedComeBack() throws Exception {
        double points = Shop.num(member, "points");
        // 250 points are HK$5, 100 points HK$2, at 50 points a dollar
        for (String[] used : new String[][]{{"250", "HK$361.00"}, {"100", "HK$364.00"}}) {
            WatsonDiscountFragment step = openPaymentStep();
            android.widget.TextView balance = (android.widget.TextView) step.getView().findViewById(R.id.tvPoint);
            StartTest.waitFor(() -> balance.getText().toString().startsWith("You can use up to HK$"));
            ((CheckoutEditText) step.getView().findViewById(R.id.chEdtBurnPoint)).setText(used[0]);
            CheckoutPurchaseCardTest.tap(step, R.id.chBtnPointApply);
            StartTest.waitFor(() -> used[1].equals(header(step, R.id.chTotalAmount)));
            CheckoutPurchaseCardTest.tap(confirm(step, R.id.chBtnCredit), R.id.btnCon);
            CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentGatewayFragment.class);
            // The points are taken off the balance once the order is placed, by the time the
            // gateway page opens.
            assertEquals(points - Integer.parseInt(used[0]), Shop.num(member, "points"), 0);

            // The gateway's result alone, without the page, is enough to give the points back,
            // checked in each round.
            new CheckoutPurchaseCardTest().gatewayResult(CheckoutPurchaseCardTest.paymentUrl(activity.getCurrentFragment()));
            assertEquals(points, Shop.num(member, "points"), 0);
        }
    }

    @Test
    public void anAlipayPaymentIsCancelledAndTheOrderStaysUnpaid() throws Exception {
        WatsonConfirmationFragment confirmation = confirm(openPaymentStep(), R.id.btn_alipay_hk);
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);

        // A cancelled Alipay payment ends on a toast, not on a screen of its own.
        StartTest.waitFor(() -> "Payment failed.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder();
        assertEquals("PENDING_PAYMENT", Shop.str(order, "status"));
        // The order keeps the Alipay method even though it is unpaid.
        assertEquals("ALIPAY", Shop.str(order, "payment"));
    }

    @Test
    public void aBankTransferShowsTheOrdersPayInSlipAndOrderHistoryListsTheOrders() throws Exception {
        Fragment thanks = payByBankTransfer();
        String first = Shop.str(lastOrder(), "orderId");
        assertEquals(first, item(thanks, R.id._orderNum));
        // The amount is shown without a currency sign and in words as well: 366.00 becomes Three
        // hundred sixty-six dollars.
        assertEquals("366.00", item(thanks, R.id._paymentAmount));
        assertEquals("Three hundred sixty-six dollars", item(thanks, R.id._paymentAmountWord));

        assertTrue(orderHistory(thanks).contains(first));
        // a second order: both listed
        List<String> listed = orderHistory(payByBankTransfer());
        assertTrue(listed.contains(first) && listed.contains(Shop.str(lastOrder(), "orderId")));
        // back: home, with the menu button
        activity.onBackPressed();
        CatalogTest.shown(activity, HomeFragment.class);
        assertEquals(View.VISIBLE, activity.menu.getVisibility());

        // the first slip as after a rotation: the empty constructor, then the saved arguments
        Fragment rebuilt = Fragment.instantiate(activity, BankTransfer_WatsonThankYouFragment.class.getName(), thanks.getArguments());
        activity.addFragment(rebuilt);
        // Idling the main looper runs the fragment transaction, so the rebuilt view exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The same order number shows that the slip takes it from its arguments alone.
        assertEquals(first, item(rebuilt, R.id._orderNum));
    }

    /**
     * Pays by bank transfer on a new order of HK$366 and returns the slip once its view exists.
     */
    Fragment payByBankTransfer() throws Exception {
        WatsonConfirmationFragment confirmation = confirm(openPaymentStep(), R.id.chBtnBank);
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);
        CheckoutPurchaseCardTest.waitForScreen(activity, BankTransfer_WatsonThankYouFragment.class);
        Fragment thanks = activity.getCurrentFragment();
        StartTest.waitFor(() -> thanks.getView() != null);
        return thanks;
    }

    /** The slip's Order history: the order numbers the member's orders page lists. */
    List<String> orderHistory(Fragment thanks) throws Exception {
        CheckoutPurchaseCardTest.tap(thanks, R.id.history);
        MemberTransactionHistoryFragment history = CatalogTest.shown(activity, MemberTransactionHistoryFragment.class);
        ListView list = (ListView) history.getView().findViewById(R.id.list);
        StartTest.waitFor(() -> list.getAdapter() != null);
        List<String> orders = new ArrayList<>();
        // Each adapter item is a sales record, and its order number is what the history lists.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            orders.add(((EStoreTransactionHistoryResponse.Sales) list.getAdapter().getItem(i)).getOrderNo());
        }
        return orders;
    }

    @Test
    public void moreThanTheUsablePointsAreRefusedOnTheScreen() throws Exception {
        WatsonDiscountFragment step = openPaymentStep();
        android.widget.TextView balance = (android.widget.TextView) step.getView().findViewById(R.id.tvPoint);
        StartTest.waitFor(() -> balance.getText().toString().startsWith("You can use up to HK$"));
        ((CheckoutEditText) step.getView().findViewById(R.id.chEdtBurnPoint)).setText("1000000");
        CheckoutPurchaseCardTest.tap(step, R.id.chBtnPointApply);

        assertEquals("Please enter a whole number of points, up to the points you can use.", CheckoutAddressBookTest.dialogMessage(activity));
        // After the refusal, the points-used row stays hidden, so nothing was applied.
        assertEquals(View.GONE, step.getView().findViewById(R.id.rlPointUsed).getVisibility());
    }

    @Test
    public void aVoucherSwipedOffItsRowComesOffTheOrder() throws Exception {
        WatsonCheckoutCouponListFragment vouchers = openList(openPaymentStep(), R.id.rl_voucher, "evoucherList");
        ((LinearLayout) vouchers.getView().findViewById(R.id.tx_pay_coupon_list)).getChildAt(0).performClick();
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
        WatsonDiscountFragment step = (WatsonDiscountFragment) activity.getCurrentFragment();
        // 366 − 50 = 316.
        StartTest.waitFor(() -> step.getView() != null && "HK$316.00".equals(header(step, R.id.chTotalAmount)));

        LinearLayout applied = (LinearLayout) step.getView().findViewById(R.id.ll_evoucher);
        View row = applied.getChildAt(0);
        // The swipe distances below are fractions of the row width, so the row must be laid out
        // first.
        StartTest.waitFor(() -> row.getWidth() > 0);
        long t = android.os.SystemClock.uptimeMillis();
        // A horizontal drag within 100 ms: down at x = 10, a move to 40% of the width, and release
        // at 80%.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10 + row.getWidth() * 0.4f, 10, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10 + row.getWidth() * 0.8f, 10, 0));
        // One second of looper time lets the slide-out animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        StartTest.waitFor(() -> "HK$366.00".equals(header(step, R.id.chTotalAmount)));
        // Removing the voucher on the server puts the total back to 366.00 and empties the applied
        // list.
        assertEquals(0, applied.getChildCount());
        // it slid out rather than being tapped
        assertEquals(row.getWidth(), row.getTranslationX(), 0.5f);
    }

    @org.junit.After
    public void hongKongAgain() throws Exception {
        // countryCode is static, so it is reset after every test, not only after the mainland one.
        AppConfig2.countryCode = "hk";
        // the Hong Kong address is the delivery address again
        call("PUT", "/checkout/addresses/A1", "{\"addressForm\": {\"defaultAddress\": true}}");
    }

    @Test
    public void aMainlandOrderNeedsTheChinaLevyTermsAcceptedToo() throws Exception {
        AppConfig2.countryCode = "cn";
        // The new address is made the default, so the order is delivered to the mainland; the
        // cleanup sets A1 back as the default.
        call("POST", "/checkout/addresses", "{\"addressForm\": {\"firstName\": \"Amy\", \"lastName\": \"Chan\", \"mobile\": \"61234567\","
                + " \"province\": \"Guangdong\", \"city\": \"Shenzhen\", \"cnDistrict\": \"Futian\", \"line4\": \"1 Fuhua Road\","
                + " \"postalCode\": \"518000\", \"defaultAddress\": true}}");
        WatsonConfirmationFragment confirmation = confirm(openPaymentStep(), R.id.chBtnCredit);
        View levy = confirmation.getView().findViewById(R.id.china_levy_terms_check_box);
        // Both the levy terms box and the cross-border terms box appear only for this mainland
        // order.
        StartTest.waitFor(() -> levy.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, confirmation.getView().findViewById(R.id.cross_border_terms_check_box).getVisibility());
        assertEquals("+86 61234567", item(confirmation, R.id.contact_no));

        // the store's terms alone don't place the order
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);
        // Waits and then idles, so any late reaction to the tap would already have changed the
        // screen before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof WatsonConfirmationFragment);

        ((CheckoutCheckBoxWithText) confirmation.getView().findViewById(R.id.china_levy_tnc)).checkboxImageView.performClick();
        CheckoutPurchaseCardTest.tap(confirmation, R.id.btnCon);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentGatewayFragment.class);
    }
}
