/*
 * Covers member-zone screens for a member signed in by putting the server's session token straight
 * into Hawk. The screens are transaction history, order details and review, adding a payment card,
 * the wallet, and an e-coupon detail page. Screens are reached by Navigator routes from home.
 * Server replies arrive asynchronously, so waitFor polls view state. Confirmation dialogs are
 * found as added SimpleConfirmDialogFragment instances, and only the first added one is used.
 */
package telvovex.parknshopapp.memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Shop;
import standin.StandInServer;
import starts.ScreenPrinter;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberAddPaymentFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberPaymentFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberTransactionHistoryFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MembereCouponeVoucherDetailsFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MyWalletFragment;
import telvovex.parknshopapp.Fragment.MemberZone.OrderDetailsFragment;
import telvovex.parknshopapp.Fragment.MemberZone.OrderReviewFragment;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.StartTest;

/** The member zone's screens for a signed-in member: transactions, order review, payment methods, wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberZoneTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** Signs the member in as the login screen leaves it: the server's token kept for the session. */
    static void signIn(String email) {
        // The shop is read from StandInServer.start(). The token it gives for the member is stored
        // in Hawk, and isLoggedIn is set, so the screens treat the session as signed in without
        // going through the login screen.
        Shop shop = StandInServer.start().shop;
        Hawk.put("token", shop.signIn(shop.memberByEmail(email)));
        AppConfig2.isLoggedIn = true;
    }

    static OneActivity open(String route) throws Exception {
        OneActivity activity = CouponsTest.home();
        // navigateTo returns false for an unknown route, which fails the test here.
        assertTrue(Navigator.getInstance(activity).navigateTo(route));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static SimpleConfirmDialogFragment dialog(OneActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only an added fragment counts, so null means no confirm dialog is showing.
            if (f instanceof SimpleConfirmDialogFragment && f.isAdded()) {
                return (SimpleConfirmDialogFragment) f;
            }
        }
        return null;
    }

    static View row(ListView list, int position) {
        // Builds a new row view from the adapter, with no convertView. Clicks on it run the row's
        // own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void anOrderFromTheHistoryIsReviewedOnlyWithARating() throws Exception {
        signIn("amy.chan@example.com");
        OneActivity activity = open("transactionHistory");
        ListView list = (ListView) activity.findViewById(R.id.list);
        StartTest.waitFor(() -> list.getAdapter() != null);
        // The member has two orders, newest first, so row 0 is order O10002.
        assertEquals(2, list.getAdapter().getCount());
        View newest = row(list, 0);
        assertEquals("O10002", ((TextView) newest.findViewById(R.id.txtOrderNo)).getText().toString());
        ScreenPrinter.show(activity, "telvovex-transactions");

        // Row 1, the older order, opens its details, where the review button appears once the
        // order has loaded.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof OrderDetailsFragment);
        StartTest.waitFor(() -> activity.findViewById(R.id.btnReview).getVisibility() == View.VISIBLE);
        // Two products are in this order, and the review list shows the same two.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.orderItems)).getChildCount());
        activity.findViewById(R.id.btnReview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderReviewFragment review = (OrderReviewFragment) activity.getCurrentFragment();
        ListView products = (ListView) review.getView().findViewById(R.id.list);
        assertEquals(2, products.getAdapter().getCount());

        // nothing rated: the server refuses, its message is shown and no thanks
        activity.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog asks to confirm before sending. The reply then replaces it with the
        // server's refusal message once the loading view hides.
        dialog(activity).confirmButton.performClick();
        StartTest.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals("Please rate at least one product.", dialog(activity).message);
        dialog(activity).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal is dismissed no confirm dialog remains.
        assertNull(dialog(activity));

        // Rates the first product 4 and ticks its third comment option.
        View first = row(products, 0);
        ((RatingBar) first.findViewById(R.id.ratingBar)).setRating(4);
        ((CheckBox) ((ViewGroup) first.findViewById(R.id.commentOptions)).getChildAt(2)).setChecked(true);
        activity.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(activity).confirmButton.performClick();
        // Only a rated review is accepted, and the thanks message appears in a new dialog.
        StartTest.waitFor(() -> dialog(activity) != null && "Thank you for your review.".equals(dialog(activity).message));
        dialog(activity).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the thanks sets productReviewSubmitted and returns to the order details.
        assertTrue(AppConfig2.productReviewSubmitted);
        assertTrue(activity.getCurrentFragment() instanceof OrderDetailsFragment);

        // back in the history: its orders are listed, each once
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MemberTransactionHistoryFragment);
        ListView again = (ListView) activity.getCurrentFragment().getView().findViewById(R.id.list);
        // The history reloads, and the wait holds until it lists exactly the same two orders
        // again.
        StartTest.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
    }

    @Test
    public void aCardAddedFromPaymentMethodsIsInTheWalletAndCanBeRemoved() throws Exception {
        signIn("ben.wong@example.com");
        OneActivity activity = open("paymentMethods");
        activity.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MemberAddPaymentFragment);
        ((EditText) activity.findViewById(R.id.edtCardNo)).setText("4111111111111112");
        ((EditText) activity.findViewById(R.id.edtExpiryMonth)).setText("12");
        ((EditText) activity.findViewById(R.id.edtExpiryYear)).setText("2030");
        ((EditText) activity.findViewById(R.id.edtHolder)).setText("Ben Wong");
        activity.findViewById(R.id.btnSave).performClick();
        StartTest.waitFor(() -> dialog(activity) != null);
        // A card number ending in 2 is refused with this message, and the form stays open for
        // another try.
        assertEquals("Please enter a valid card number.", dialog(activity).message);
        dialog(activity).confirmButton.performClick();

        ((EditText) activity.findViewById(R.id.edtCardNo)).setText("4111111111111111");
        activity.findViewById(R.id.btnSave).performClick();
        // With a card number ending in 1 the save succeeds and the screen returns to payment
        // methods.
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof MemberPaymentFragment);

        Navigator.getInstance(activity).navigateTo("myWallet");
        shadowOf(Looper.getMainLooper()).idle();
        ListView cards = (ListView) activity.findViewById(R.id.myWallaList);
        StartTest.waitFor(() -> cards.getAdapter() != null);
        View card = row(cards, 0);
        // The wallet masks the number and shows only its last four digits, 1111.
        assertEquals("VISA **** **** **** 1111", ((TextView) card.findViewById(R.id.txtCardNo)).getText().toString());
        ScreenPrinter.show(activity, "telvovex-wallet");

        card.findViewById(R.id.btnRemove).performClick();
        // Removing the only card shows the not-found view and hides the list.
        StartTest.waitFor(() -> activity.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cards.getVisibility());
    }

    @Test
    public void anECouponOrVoucherShowsItsTitleAndDetails() throws Exception {
        OneActivity activity = CouponsTest.home();
        MembereCouponeVoucherDetailsFragment details = new MembereCouponeVoucherDetailsFragment();
        Bundle args = new Bundle();
        args.putString("title", "$50 off for new members");
        args.putString("desc", "Minimum spend $300.");
        // The detail screen reads its toolbar title from the "title" argument and its body text
        // from "desc".
        details.setArguments(args);
        activity.addFragment(details);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$50 off for new members", activity.toolbarTitle.getText().toString());
        assertEquals("Minimum spend $300.", ((TextView) activity.findViewById(R.id.txtDetails)).getText().toString());
    }
}
