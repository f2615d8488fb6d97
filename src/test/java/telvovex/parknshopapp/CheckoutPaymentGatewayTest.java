package telvovex.parknshopapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonPaymentFailedFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonPaymentGatewayFragment;

/** The checkout's card payment page: the stand-in gateway takes no money, so the order ends on the failed screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutPaymentGatewayTest {
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void theUnpaidCardGatewayShowsThePaymentFailedScreen() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // The type value keeps its slashes unencoded in the query, and the same type string is the
        // fragment's second constructor argument.
        String paymentUrl = server.url() + "/telvovex/payment/gateway?orderId=W100&amount=120.0&type=VISA/MASTER/JCB";
        activity.addFragment(new WatsonPaymentGatewayFragment(paymentUrl, "VISA/MASTER/JCB", ""));
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentGatewayFragment.class);
        // as after a rotation: the framework's empty constructor, then the saved arguments
        Fragment shown = activity.getCurrentFragment();
        activity.addFragment(Fragment.instantiate(activity, shown.getClass().getName(), shown.getArguments()));
        // Waits until the rebuilt fragment, not the first one, is current and has inflated its
        // view, because the web view is looked up in that view next.
        StartTest.waitFor(() -> activity.getCurrentFragment() != shown && activity.getCurrentFragment().getView() != null);

        WebView page = (WebView) activity.getCurrentFragment().getView().findViewById(R.id._webview);
        // Robolectric's shadow keeps each interface the fragment registered on its web view, so
        // the test can reach the one named HtmlViewer directly.
        Object bridge = shadowOf(page).getJavascriptInterface("HtmlViewer");
        String action = new CheckoutPurchaseCardTest().gatewayResult(paymentUrl);
        // The bridge is only known as Object here, so showHTML is found and called by reflection,
        // and setAccessible lets the call through whatever the class's access.
        java.lang.reflect.Method showHtml = bridge.getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(bridge, action);

        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonPaymentFailedFragment.class);
        // The result handed to the bridge must carry the failure status for this order, W100.
        assertTrue(action.contains("status=failure&orderId=W100"));
    }
}
