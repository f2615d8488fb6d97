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
    public void forgetTheProduct() {
        // the page's product is a static the other tests wait on
        Fragment_ProductDetailPage.product = null;
    }

    static ProductListActivity signedInMainScreen() throws Exception {
        return signedInMainScreen("amy.chan@example.com", "Passw0rd1");
    }

    static ProductListActivity signedInMainScreen(String email, String password) throws Exception {
        StandInServer server = StandInServer.start();
        // the stand-in server keeps the member's cart from test to test: each starts with it empty
        server.shop.clearCart(standin.Shop.memberCart(server.shop.memberByEmail("amy.chan@example.com")));
        // an earlier test's main screen and loading dialog are gone (their onDestroy isn't run
        // here): LoginActivity starts afresh only when no main screen exists
        ProductListActivity.isActivityExisted = false;
        com.oblenor.android.lorrevo.function.LoadingDialog.daloading = null;
        // the catalogue was loaded a moment ago (the main screen's onPause stamps it; without a recent
        // stamp its onResume goes back to UpdatingAppActivity and the main screen finishes)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("LorrevoShopping", 0).edit()
                .putLong("IdleTimeStamp", System.currentTimeMillis()).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // an earlier test's member (and what it set, such as a MoneyBack card's name) is signed out,
        // so the wait below is for this sign-in's answer
        Member.clearMemberInfo(login);
        login.findViewById(R.id.button1).performClick();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText(email);
        ((EditText) login.findViewById(R.id.ed_login_password)).setText(password);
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
        addFromTheProductPage(activity, "4890000010019");
        openTheCart();

        List<String> texts = ScreenPrinter.show(activity, "oblenor-cart");
        assertTrue(texts.toString(), texts.contains("Aqua Leaf Gentle Foam Cleanser"));
        assertEquals(1, Member.getTotalQuantity());
        String subtotal = Member.oneDigit.format(Bills.amounts.get("subtotal"));
        assertTrue(texts + " " + subtotal, texts.contains("HK$" + subtotal));
    }

    @Test
    public void aQuantityChangedInTheCartIsSaved() throws Exception {
        ProductListActivity activity = signedInMainScreen();
        addFromTheProductPage(activity, "4890000010019");
        openTheCart();
        int before = Member.getTotalQuantity();
        double unit = Bills.amounts.get("subtotal");

        activity.findViewById(R.id.tv_quantity).performClick();
        android.app.Dialog quantity = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.iv_da_edit_plus).performClick();
        quantity.findViewById(R.id.tv_da_edit_save).performClick();
        ProductListActivityTest.until(() -> !quantity.isShowing());

        assertEquals(before + 1, Member.getTotalQuantity());
        // the line and the subtotal show the server's cart
        List<String> texts = ScreenPrinter.show(activity, "oblenor-cart-quantity");
        assertTrue(texts.toString(), texts.contains("2") && texts.contains("HK$" + Member.oneDigit.format(2 * unit)));
    }

    @Test
    public void aRemovedLineLeavesTheCartAndTheSubtotal() throws Exception {
        ProductListActivity activity = signedInMainScreen();
        addFromTheProductPage(activity, "4890000010019");
        addFromTheProductPage(activity, "4890000020018");
        openTheCart();

        activity.findViewById(R.id.tv_quantity).performClick();
        android.app.Dialog quantity = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.tv_da_edit_delete).performClick();
        ProductListActivityTest.until(() -> !quantity.isShowing());

        List<String> texts = ScreenPrinter.show(activity, "oblenor-cart-removed");
        assertEquals(1, Member.getTotalQuantity());
        assertEquals(texts.toString(), 1, texts.stream().filter(t -> t.equals("Aqua Leaf Gentle Foam Cleanser") || t.equals("VitaPlus Vitamin C 1000mg")).count());
        // the subtotal is the one line left
        String line = ((android.widget.TextView) activity.findViewById(R.id.tv_price)).getText().toString();
        assertTrue(texts + " " + line, texts.contains("HK$" + line));
    }
    @Test
    public void aProductDraggedOntoTheCartIsAdded() throws Exception {
        ProductListActivity activity = signedInMainScreen();
        android.widget.GridView grid = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.gv);
        String pcode = com.oblenor.android.lorrevo.fragments.Fragment_DLProductList.twoColumnsObjectList.get(0).getPcode();
        // a long press on the first product shows the overlay (300 ms later)
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(350, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.view.View overlay = activity.findViewById(R.id.overlayFragment);
        android.view.View cartArea = activity.findViewById(R.id.drag_to_cart_drag_area);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.drag_to_cart_overlay).getVisibility());

        // the finger moves the picture from the top onto the cart area and lets go there half a second later
        long t = android.os.SystemClock.uptimeMillis();
        int x = cartArea.getLeft() + cartArea.getWidth() / 2, y = cartArea.getTop() + cartArea.getHeight() / 2;
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        ProductListActivityTest.until(() -> Member.getTotalQuantity() == 1);

        assertEquals(pcode, Member.simpleShoppingCartList.get(0).getPcode());
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.drag_to_cart_items_count)).getText().toString());
        // then the overlay goes and the cart opens
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_ShoppingCart);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_ShoppingCart);
    }
}
