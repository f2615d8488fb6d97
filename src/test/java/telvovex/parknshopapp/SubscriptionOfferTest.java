package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Fragment.subscription.SubscriptionOfferFragment;
import telvovex.parknshopapp.Model.Product;

/** A product's subscription offers: subscribe now, pick a plan on the panel, add it to the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SubscriptionOfferTest {
    StandInServer server;
    /**
     * Set only by onEvent, and only from the answer to this test's own request.
     */
    Product product;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    public void onEvent(ProductResponseEvent event) {
        // Matches the request code 7 that the test passes to requestProduct, so other product
        // answers are ignored.
        if (event.getSuccessCode() == 7) {
            product = event.getProduct();
        }
    }

    @Test
    public void subscribeNowPicksAPlanAndAddsTheProductWithIt() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // the product list the offer was opened from
        ArrayList<String> codes = new ArrayList<>();
        codes.add("P2001");
        ProductListFragment list = ProductListFragment.newInstance(null, codes);
        activity.addFragment(list);
        CheckoutPurchaseCardTest.waitForScreen(activity, ProductListFragment.class);
        // Registered after the list has loaded and unregistered once the answer arrives, so no
        // later product answer can overwrite the field.
        MyApplication.getInstance().registerSubscriber(this);
        Navigator.getInstance(activity).requestProduct("P2001", "detail", 7);
        StartTest.waitFor(() -> product != null);
        MyApplication.getInstance().unregisterSubscriber(this);
        assertTrue(product.isSubscribable());

        SubscriptionOfferFragment offers = new SubscriptionOfferFragment();
        Bundle args = new Bundle();
        // The product goes under the "subscription_product" key as a Serializable.
        args.putSerializable("subscription_product", product);
        offers.setArguments(args);
        offers.setProductListFragment(list);
        activity.addFragment(offers);
        CheckoutPurchaseCardTest.waitForScreen(activity, SubscriptionOfferFragment.class);
        // one row per plan, a line between rows
        LinearLayout rows = (LinearLayout) offers.getView().findViewById(R.id.ll_discount);
        // Three plan rows with two divider lines between them gives 5 children, so the plan rows
        // sit at positions 0, 2 and 4.
        assertEquals(5, rows.getChildCount());
        assertEquals("Every 1 month, 3 times: 10% off", ((TextView) rows.getChildAt(0)).getText().toString());

        CheckoutPurchaseCardTest.tap(offers, R.id.btnSubscribe);
        View panel = offers.getView().findViewById(R.id.bottom_layout);
        StartTest.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        // The panel offers three period choices, and the assertion below checks for two frequency
        // choices.
        StartTest.waitFor(() -> ((FlowLayout) panel.findViewById(R.id.fl_period)).getChildCount() == 3);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_subscription_detail).getVisibility());
        FlowLayout frequencies = (FlowLayout) panel.findViewById(R.id.fl_frequency);
        assertEquals(2, frequencies.getChildCount());

        // every two months: only its own plan stays open, and it is picked
        frequencies.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlowLayout periods = (FlowLayout) panel.findViewById(R.id.fl_period);
        // After the pick, the first period is disabled and the third stays enabled.
        assertFalse(periods.getChildAt(0).findViewById(R.id.tvValue).isEnabled());
        assertTrue(periods.getChildAt(2).findViewById(R.id.tvValue).isEnabled());

        panel.findViewById(R.id.btn_add_to_cart).performClick();
        // The add is asynchronous, so the test waits on the server's cart for this session, where
        // P2001 must then have quantity 1.
        StartTest.waitFor(() -> server.shop.cart(SessionManager.getCartId()).containsKey("P2001"));
        assertEquals(Integer.valueOf(1), server.shop.cart(SessionManager.getCartId()).get("P2001"));
    }
}
