/*
 * Checks the gift picker screen, CheckoutBuyOneGetOneFreeFragment. A guest cart is created through
 * Navigator, and a CartResponse parsed from inline JSON is passed as the "CartResponse" argument.
 * The test selects the first gift, adds it, and then reads the StandInServer shop's cart for that
 * session's cart id. The toolbar title is taken from the first print message.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Checkout.CheckoutBuyOneGetOneFreeFragment;
import telvovex.parknshopapp.Model.CartResponse;

/** The free gift a basket earned, picked on its screen and added to the session's cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutBuyOneGetOneFreeTest {
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void thePickedGiftIsAddedToTheCartAndTheScreenCloses() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // a guest's new cart: an earlier test's member and cart may still be kept
        com.orhanobut.hawk.Hawk.delete("token");
        // Removing "cartId" together with "token" makes requestShoppingCart create a fresh guest
        // cart.
        com.orhanobut.hawk.Hawk.delete("cartId");
        Navigator.getInstance(activity).requestShoppingCart(null);
        // The cart id is set asynchronously, so the test waits until SessionManager has one before
        // adding anything to it.
        StartTest.waitFor(() -> SessionManager.getCartId() != null);
        // AppConfig2.isFreeGiftAdding is static, so it is set to false here before the screen
        // opens rather than left to whatever earlier tests set.
        AppConfig2.isFreeGiftAdding = false;

        // Gson parses this lenient JSON, with single quotes and unquoted names. messages is an
        // array of arrays, and its first string becomes the title. The two entities become the two
        // gift rows.
        CartResponse cart = new Gson().fromJson("{igcPrintMessages:[{messages:[['Buy one, get one free: pick your gift']],"
                + " igcPrintEntities:[{product:{code:'BP_P2001', name:'VitaPlus Vitamin C 1000mg', inStock:true}},"
                + " {product:{code:'BP_P3003', name:'Rose Studio Tinted Lip Balm', inStock:true}}]}]}", CartResponse.class);
        CheckoutBuyOneGetOneFreeFragment gifts = new CheckoutBuyOneGetOneFreeFragment();
        Bundle args = new Bundle();
        args.putSerializable("CartResponse", cart);
        gifts.setArguments(args);
        activity.addFragment(gifts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Buy one, get one free: pick your gift", activity.toolbarTitle.getText().toString());

        RecyclerView list = (RecyclerView) gifts.getView().findViewById(R.id.rvRecycle);
        // Measuring and laying out at 360 by 1200 makes the RecyclerView bind its rows. Without
        // that, findViewHolderForAdapterPosition(0) finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 1200);
        // Row 0 is the entity with code "BP_P2001".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gifts.getView().findViewById(R.id.add_to_cart_bottom).performClick();
        StartTest.waitFor(() -> !gifts.isAdded());

        // The shop's cart is keyed "P2001", without the "BP_" of the entity code, and should hold
        // quantity 1 under that key.
        assertEquals(Integer.valueOf(1), server.shop.cart(SessionManager.getCartId()).get("P2001"));
        assertFalse(activity.getCurrentFragment() instanceof CheckoutBuyOneGetOneFreeFragment);
    }
}
