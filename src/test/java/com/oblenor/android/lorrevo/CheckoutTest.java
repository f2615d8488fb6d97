/*
 * Robolectric tests drive checkout through the real activity and fragments: a signed-in member
 * adds a product, opens the cart and moves through checkout and the e-coupons to the shopping info
 * and then the payment page. State passes between screens and tests through static fields such as
 * Fragment_ProductDetailPage.product, Bills, Member.addr and Fragment_Checkout.lv_ecoupon, so the
 * product is reset after each test. shoppingInfo is the shared setup, and each test waits with
 * ProductListActivityTest.until for a page or list to appear before it reads the screen. The
 * payment test posts the gateway form itself over HTTP and hands the redirect it gets to the
 * WebView's client.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;
import com.oblenor.android.lorrevo.fragments.Fragment_Payment;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.fragments.Fragment_ShoppingInfo;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import starts.ScreenPrinter;

/** Checkout from the cart: e-coupons, shopping info (addresses, delivery date), payment and its verification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutTest {

    /**
     * Fragment_ProductDetailPage.product is static, so without this reset a product chosen in one
     * test would still be set when the next test in the same JVM starts.
     */
    @After
    public void forgetTheProduct() {
        Fragment_ProductDetailPage.product = null;
    }

    /**
     * The payment page and the coupon's web page are looked for in content_frame, while
     * Fragment_Checkout is looked for in fl_main.
     */
    static Fragment content(ProductListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A signed-in member with a product in the cart goes from the cart through the e-coupons to the shopping info. */
    static ProductListActivity shoppingInfo() throws Exception {
        // The member is signed in before anything is added, so the cart and the checkout belong to
        // that member.
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        // Adds the product with code 4890000010019 from its detail page, then opens the cart,
        // using the ShoppingCartTest helpers.
        ShoppingCartTest.addFromTheProductPage(activity, "4890000010019");
        ShoppingCartTest.openTheCart();
        // Checkout puts Fragment_Checkout into fl_main, and the wait ends only once it is attached
        // there.
        activity.findViewById(R.id.fl_checkout).performClick();
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_Checkout);
        // The shopping info page is ready only when lv_profile_list exists and has its adapter, so
        // both are awaited before the activity is returned.
        activity.findViewById(R.id.fl_use_ecoupon).performClick();
        ProductListActivityTest.until(() -> activity.findViewById(R.id.lv_profile_list) != null
                && ((ListView) activity.findViewById(R.id.lv_profile_list)).getAdapter() != null);
        return activity;
    }

    @Test
    public void theOrderGoesToThePaymentPageAndTheUnpaidPaymentIsReported() throws Exception {
        ProductListActivity activity = shoppingInfo();
        List<String> texts = ScreenPrinter.show(activity, "oblenor-shopping-info");
        // The address may be a printed text of its own or part of a longer one, so the list's
        // string form is searched as well.
        assertTrue(texts.toString(), texts.contains("8 Harbour Road") || texts.toString().contains("8 Harbour Road"));

        // Submitting the shopping info opens Fragment_Payment, which loads Bills.paymentURL into
        // its static webView1 and records the chosen address in Bills.billAddress.
        activity.findViewById(R.id.ll_shopping_info_bt).performClick();
        ProductListActivityTest.until(() -> content(activity) instanceof Fragment_Payment);
        assertEquals(Bills.paymentURL, shadowOf(Fragment_Payment.webView1).getLastLoadedUrl());
        assertEquals("Amy Chan", Bills.billAddress.getName());

        // the gateway's page as the WebView would post it: the stand-in gateway takes no money
        HttpURLConnection pay = (HttpURLConnection) new URL(URLs.BASE + "/oblenor/payment/pay").openConnection();
        // Redirects are not followed, so the Location header of the pay answer can be read; it
        // holds a path that is prefixed with URLs.BASE below.
        pay.setInstanceFollowRedirects(false);
        pay.setDoOutput(true);
        // The form body carries the order id that the payment page stored in Bills.paymentOrderId.
        pay.getOutputStream().write(("orderId=" + Bills.paymentOrderId + "&cardNumber=4111111111111111").getBytes(StandardCharsets.UTF_8));
        // Asking for a header makes the connection send the written body and read the answer.
        String finish = URLs.BASE + pay.getHeaderField("Location");
        // The WebView's own client is asked about the finish URL, as when the page navigates
        // there, and its handling is what raises the alert checked below.
        shadowOf(Fragment_Payment.webView1).getWebViewClient().shouldOverrideUrlLoading(Fragment_Payment.webView1, finish);
        ProductListActivityTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The alert must name this order and say the payment was declined.
        assertTrue(message, message.contains(Bills.paymentOrderId) && message.contains("payment declined"));
    }

    @Test
    public void anAddressWithAnEmptyStreetIsRefused() throws Exception {
        ProductListActivity activity = shoppingInfo();
        // The adapter has one row more than Member.addr; the row at index addr.size() opens the
        // form for a new address.
        int before = Member.addr.size();
        ListView addresses = activity.findViewById(R.id.lv_profile_list);
        // the last row adds an address
        addresses.getAdapter().getView(before, null, addresses).performClick();
        ((EditText) activity.findViewById(R.id.et_recieveName)).setText("Ben Lee");
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("61234567");
        ((EditText) activity.findViewById(R.id.et_district)).setText("Sha Tin");
        // The street is left empty, so saving must show the fill-all toast and leave the address
        // count unchanged.
        activity.findViewById(R.id.fl_save_address).performClick();

        assertEquals(activity.getString(R.string.shopping_info_fill_all), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Member.addr.size());
    }

    @Test
    public void anAddedAddressBecomesTheDeliveryAddress() throws Exception {
        ProductListActivity activity = shoppingInfo();
        int before = Member.addr.size();
        ListView addresses = activity.findViewById(R.id.lv_profile_list);
        addresses.getAdapter().getView(before, null, addresses).performClick();
        ((EditText) activity.findViewById(R.id.et_recieveName)).setText("Ben Lee");
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("61234567");
        ((EditText) activity.findViewById(R.id.et_street)).setText("1 Sha Tin Centre Street");
        ((EditText) activity.findViewById(R.id.et_district)).setText("Sha Tin");
        activity.findViewById(R.id.fl_save_address).performClick();
        // Saving must add exactly one address and return to the shopping info (rl_shopping_info
        // shown) before the order is submitted.
        ProductListActivityTest.until(() -> Member.addr.size() == before + 1);
        ProductListActivityTest.until(() -> activity.findViewById(R.id.rl_shopping_info).isShown());

        activity.findViewById(R.id.ll_shopping_info_bt).performClick();
        ProductListActivityTest.until(() -> content(activity) instanceof Fragment_Payment);
        // The address just added is the one the payment page takes as the bill address.
        assertEquals("1 Sha Tin Centre Street", Bills.billAddress.getStreet());
    }
    @Test
    public void theCheckoutListsTheMembersECouponsAndOneOpensItsPage() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        ShoppingCartTest.addFromTheProductPage(activity, "4890000010019");
        // the cart from the action bar's basket
        com.oblenor.android.lorrevo.fragments.Fragment_ShoppingCart.shopCartExpListAdapter = null;
        // Opens the cart through the action bar's basket item rather than through
        // ShoppingCartTest.openTheCart.
        activity.onOptionsItemSelected(ProductListActivity.actionbarBasketAction);
        ProductListActivityTest.until(() -> com.oblenor.android.lorrevo.fragments.Fragment_ShoppingCart.shopCartExpListAdapter != null);
        activity.findViewById(R.id.fl_checkout).performClick();
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Fragment_Checkout);

        // the drawer (vertical, as declared) holds its content under the handle, as wide as the screen
        List<String> texts = ScreenPrinter.show(activity, "oblenor-checkout");
        android.view.View drawer = activity.findViewById(R.id.ecouponSlidingDrawer);
        // The printed texts serve as the failure message if the drawer content is narrower than
        // the drawer.
        assertEquals(texts.toString(), drawer.getWidth(), activity.findViewById(R.id.ll_ecoupon_drawer_content).getWidth());

        // the coupons the server's checkout offered (row 0 is the list's header)
        ListView coupons = Fragment_Checkout.lv_ecoupon;
        // Two rows: the header at position 0 and one coupon at position 1.
        assertEquals(2, coupons.getAdapter().getCount());
        android.view.View row = coupons.getAdapter().getView(1, null, coupons);
        assertEquals("10% off skin care", ((android.widget.TextView) row.findViewById(R.id.ec_title)).getText().toString());
        assertEquals("On skin care items only.", ((android.widget.TextView) row.findViewById(R.id.ec_content)).getText().toString());

        // Clicking the coupon row must open Fragment_AdvWebView, whose "miniSite" argument is the
        // page URL and carries u1 set to the member's user id.
        coupons.performItemClick(row, 1, 1);
        ProductListActivityTest.until(() -> content(activity) instanceof com.oblenor.android.lorrevo.fragments.Fragment_AdvWebView);
        String page = content(activity).getArguments().getString("miniSite");
        assertTrue(page, page.contains("u1=" + Member.getUserID()));
    }
}
