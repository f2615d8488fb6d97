package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.fragments.Fragment_ShoppingCart;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import starts.ScreenPrinter;

/** The cart: a product added from its page shows in the cart with the server's sums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartTest {

    @After
    public void endTheProcessPolicy() {
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
        // the page's product is a static the other tests wait on
        Fragment_ProductDetailPage.product = null;
    }

    static ProductListActivity signedInMainScreen() throws Exception {
        StandInServer.start();
        // an earlier test's main screen and loading dialog are gone (their onDestroy isn't run
        // here): LoginActivity starts afresh only when no main screen exists
        ProductListActivity.isActivityExisted = false;
        com.oblenor.android.lorrevo.function.LoadingDialog.daloading = null;
        // the catalogue was loaded a moment ago (the main screen's onPause stamps it; without a recent
        // stamp its onResume goes back to UpdatingAppActivity and the main screen finishes)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("LorrevoShopping", 0).edit()
                .putLong("IdleTimeStamp", System.currentTimeMillis()).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button1).performClick();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText("amy.chan@example.com");
        ((EditText) login.findViewById(R.id.ed_login_password)).setText("Passw0rd1");
        login.findViewById(R.id.cf_login).performClick();
        ProductListActivityTest.until(Member::isLoggedIn);
        return ProductListActivityTest.open();
    }

    static void addFromTheProductPage(ProductListActivity activity, String barcode) throws Exception {
        Fragment_ProductDetailPage.product = null;
        activity.onActivityResult(0, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", barcode).putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        ProductListActivityTest.until(() -> Fragment_ProductDetailPage.product != null);
        int before = Member.getTotalQuantity();
        activity.findViewById(R.id.f_add_cart).performClick();
        // the cart call is posted 200 ms later on its own thread
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        ProductListActivityTest.until(() -> Member.getTotalQuantity() > before);
    }

    static void openTheCart() throws Exception {
        Fragment_ShoppingCart.shopCartExpListAdapter = null;
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_SHOP_CART, Manager_Page.INDEX_SHOP_CART);
        ProductListActivityTest.until(() -> Fragment_ShoppingCart.shopCartExpListAdapter != null);
    }

    @Test
    public void aProductAddedOnItsPageShowsInTheCart() throws Exception {
        ProductListActivity activity = signedInMainScreen();
        addFromTheProductPage(activity, "4890000010017");
        openTheCart();

        List<String> texts = ScreenPrinter.show(activity, "oblenor-cart");
        assertTrue(texts.toString(), texts.contains("Aqua Leaf Gentle Foam Cleanser"));
        assertEquals(1, Member.getTotalQuantity());
        String subtotal = Member.oneDigit.format(Bills.amounts.get("subtotal"));
        assertTrue(texts + " " + subtotal, texts.contains("HK$" + subtotal));
    }
}
