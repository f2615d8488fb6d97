/*
 * Runs PaymentCitiBankActivity, built by Robolectric from an Intent with "orderId" and
 * "orderAmount" extras. The activity shows one step fragment at a time in
 * R.id.rlFragmentContainer; step reads it and waitForStep polls until it has a given type. The
 * first test walks authentication, mobile entry, code entry, redemption and success, reading the
 * one-time code from the shop's last message. The other two tests cover an order with no card and
 * confirming the wish to leave.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankAuthenticationFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankEnterMobileFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankEnterOTPFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankExitDialogFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankPointsRedemptionFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankRedeemFailFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankRedeemSuccessFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.PaymentCitiBankActivity;

/** Paying part of an order with bank-card points, opened from the hub as the card thank-you screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutCitiBankTest {
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    /** The thank-you screen's "pay with points" for the order. */
    static PaymentCitiBankActivity payWithPoints(OneActivity hub, String orderId, String amount) {
        Intent intent = new Intent(hub, PaymentCitiBankActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderAmount", amount);
        return Robolectric.buildActivity(PaymentCitiBankActivity.class, intent).setup().get();
    }

    static Fragment step(PaymentCitiBankActivity activity) {
        // This can be null before the first step is added. type.isInstance(null) is false, so
        // waitForStep keeps polling in that case.
        return activity.getSupportFragmentManager().findFragmentById(R.id.rlFragmentContainer);
    }

    static void waitForStep(PaymentCitiBankActivity activity, Class<?> type) throws InterruptedException {
        StartTest.waitFor(() -> type.isInstance(step(activity)));
    }

    static String text(Fragment f, int id) {
        // Needs a TextView or a subclass such as Button or EditText; any other view would fail the
        // cast.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aFirstTimeCardHolderVerifiesTheMobileByCodeAndRedeemsPoints() throws Exception {
        // Order "O10001" with amount "315.0" has a card holder in the shop, so the full flow runs.
        PaymentCitiBankActivity activity = payWithPoints(WidgetsTest.launch(), "O10001", "315.0");
        waitForStep(activity, CitiBankAuthenticationFragment.class);
        step(activity).getView().findViewById(R.id.btnContinue).performClick();
        waitForStep(activity, CitiBankEnterMobileFragment.class);

        // a number that is not the card holder's is refused on the screen
        Fragment mobile = step(activity);
        ((EditText) mobile.getView().findViewById(R.id.etMobile)).setText("98765432");
        // "98765432" is not the card holder's number, so the step stays and shows tvErrorMessage.
        mobile.getView().findViewById(R.id.btnContinue).performClick();
        StartTest.waitFor(() -> mobile.getView().findViewById(R.id.tvErrorMessage).getVisibility() == View.VISIBLE);
        // The prefix field holds "852", which is prepended to the mobile number in the message key
        // below.
        assertEquals("852", ((EditText) mobile.getView().findViewById(R.id.etPrefix)).getText().toString());

        ((EditText) mobile.getView().findViewById(R.id.etMobile)).setText("91234567");
        mobile.getView().findViewById(R.id.btnContinue).performClick();
        waitForStep(activity, CitiBankEnterOTPFragment.class);
        // The shop records the message under prefix plus mobile, "85291234567", and its "code" is
        // the one-time code.
        String code = server.shop.lastMessage("85291234567").get("code").getAsString();

        // a wrong code asks again; the right one opens the redemption
        Fragment otp = step(activity);
        ((EditText) otp.getView().findViewById(R.id.etOTP)).setText(code.equals("000000") ? "111111" : "000000");
        // No button is tapped: entering the code alone triggers the check. The wrong code is any
        // six-digit value different from the real one.
        StartTest.waitFor(() -> text(otp, R.id.tvErrorMsg).equals(activity.getString(R.string.citi_bank_page_auth_fail_try_again)));
        ((EditText) otp.getView().findViewById(R.id.etOTP)).setText(code);
        waitForStep(activity, CitiBankPointsRedemptionFragment.class);
        Fragment redemption = step(activity);
        // Waiting for a leading "$" shows the redemption figures have been loaded and formatted.
        StartTest.waitFor(() -> text(redemption, R.id.btnPrice).startsWith("$"));
        assertEquals("$315", text(redemption, R.id.btnPrice));
        // Against 315.0, the screen shows 3,150 points. In these figures that is ten points per
        // dollar.
        assertEquals("3,150", text(redemption, R.id.tvPtDeduct));
        assertEquals("HK$315.00", text(redemption, R.id.tvTransAmount));

        redemption.getView().findViewById(R.id.btnContinue).performClick();
        waitForStep(activity, CitiBankRedeemSuccessFragment.class);
        // The success text repeats the points and amount and names the card ending 4321.
        assertEquals("You redeemed 3,150 points for HK$315 with the card ending 4321.", text(step(activity), R.id.tvMsg));
        step(activity).getView().findViewById(R.id.btnContinue).performClick();
        // the tap's debounce is lifted by a message on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(111, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderWithoutACardShowsTheFailedScreen() throws Exception {
        // "O99999" has no card in the shop, so the flow goes straight to the failed step.
        PaymentCitiBankActivity activity = payWithPoints(WidgetsTest.launch(), "O99999", "100.0");
        waitForStep(activity, CitiBankRedeemFailFragment.class);
        assertEquals("No card to pay this order with points.", text(step(activity), R.id.tvMsg));
    }

    @Test
    public void notNowAsksBeforeLeavingTheFlow() throws Exception {
        PaymentCitiBankActivity activity = payWithPoints(WidgetsTest.launch(), "O10001", "315.0");
        // For this order, the first step shown may be authentication or redemption, so either is
        // accepted. The test then taps btnNotNow on whichever step is showing.
        StartTest.waitFor(() -> step(activity) instanceof CitiBankAuthenticationFragment || step(activity) instanceof CitiBankPointsRedemptionFragment);
        step(activity).getView().findViewById(R.id.btnNotNow).performClick();
        // The exit dialog is found by its tag, because it is not shown in the step container.
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CitiBankExitDialogFragment") != null);
        CitiBankExitDialogFragment dialog = (CitiBankExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CitiBankExitDialogFragment");
        assertEquals(activity.getString(R.string.citi_bank_page_exit_message), ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        // Idling runs the confirm handler's work, after which the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
