package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Shop;
import standin.StandInServer;
import telvovex.parknshopapp.Fragment.subscription.SubscriptionBasketScheduleFragment;
import telvovex.parknshopapp.Fragment.subscription.SubscriptionMyBasketFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutDeliveryMethodFragment;

/** The subscription basket: its lines and totals, the delivery schedule, and checkout to the delivery step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SubscriptionBasketTest {
    /**
     * Kept so the test can reach the shop's members and carts directly.
     */
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void signedOut() {
        // The login flag is static and outlives the test, so it is cleared here to keep later
        // tests signed out.
        AppConfig2.isLoggedIn = false;
    }

    @Test
    public void theBasketListsTheSubscriptionLinesItsScheduleAndChecksOutToTheDeliveryStep() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // The token is stored under "token" before any fragment opens, so the basket's requests
        // are made as this member.
        Hawk.put("token", server.shop.signIn(server.shop.memberByCode("M0001")));
        AppConfig2.isLoggedIn = true;
        String cart = Shop.memberCart(server.shop.memberByCode("M0001"));
        // Two of P2001 go in the cart.
        server.shop.addLine(cart, "P2001", 2);
        // not sold on subscription: not in the basket
        server.shop.addLine(cart, "P1001", 1);

        activity.addFragment(new SubscriptionMyBasketFragment());
        CheckoutPurchaseCardTest.waitForScreen(activity, SubscriptionMyBasketFragment.class);
        View basket = activity.getCurrentFragment().getView();
        RecyclerView lines = (RecyclerView) basket.findViewById(R.id.rvBasket);
        // the line and the schedule row under it
        StartTest.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, basket.findViewById(R.id.ll_cart_content).getVisibility());
        assertTrue(((TextView) basket.findViewById(R.id.tvSubTotal)).getText().toString().startsWith("HK$"));

        // Lays out the lines at 1080 by 1920 pixels so that the schedule row exists as a child
        // view and findViewById can reach its button.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 1920);
        lines.findViewById(R.id.tvBtnSchedule).performClick();
        CheckoutPurchaseCardTest.waitForScreen(activity, SubscriptionBasketScheduleFragment.class);
        RecyclerView schedule = (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.rvSchedule);
        // the first plan of P2001: three monthly deliveries
        StartTest.waitFor(() -> schedule.getAdapter() != null && schedule.getAdapter().getItemCount() >= 3);

        // Going back has to land on the basket again before checkout can be tapped.
        activity.onBackPressed();
        CheckoutPurchaseCardTest.waitForScreen(activity, SubscriptionMyBasketFragment.class);
        CheckoutPurchaseCardTest.tap(activity.getCurrentFragment(), R.id.ll_checkout);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        View delivery = activity.getCurrentFragment().getView();
        // The delivery step counts as loaded once it has added at least one address view for the
        // member.
        StartTest.waitFor(() -> ((android.widget.LinearLayout) delivery.findViewById(R.id.addresses_wrapper)).getChildCount() > 0);
    }
}
