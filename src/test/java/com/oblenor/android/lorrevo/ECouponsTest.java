/*
 * Robolectric tests cover the e-coupons page, whose list shows a header row at position 0 followed
 * by the member's coupons. signedInAs registers a member by calling the server's signup URL
 * directly, signs in through LoginActivity and opens the main screen, so each code test passes its
 * own email. openCoupons opens the page from the drawer and prints the screen, and addCode taps
 * the header, sends a code from the dialog that opens and returns the title of the answer dialog.
 * addCode keeps that input dialog in the static field input so a test can check it afterwards.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import starts.ScreenPrinter;

/** The e-coupons page: the member's coupons; its header adds a coupon to the member's account by its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ECouponsTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    /** A member of its own (registered at the server), signed in on the login screen. */
    static ProductListActivity signedInAs(String email) throws Exception {
        // The signup request sends the same password as password and confirm.
        String base = StandInServer.start().url();
        GetJSON.getJsonObject(base + "/oblenor/auth/signup?username=Coupon&tnc=1&email=" + email
                + "&password=Coupon123&confirm=Coupon123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // button1 is tapped before the name and password fields are filled in, and cf_login then
        // submits them.
        login.findViewById(R.id.button1).performClick();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText(email);
        ((EditText) login.findViewById(R.id.ed_login_password)).setText("Coupon123");
        login.findViewById(R.id.cf_login).performClick();
        // Waits until Member is signed in with this exact email, then opens the main activity.
        ProductListActivityTest.until(() -> Member.isLoggedIn() && email.equals(Member.email));
        return ProductListActivityTest.open();
    }

    /** Opens the page; the member's coupons are listed below its header, as the screen shows them. */
    static List<String> openCoupons(ProductListActivity activity) throws Exception {
        // Opens the e-coupons entry of the drawer; idling lets the page switch run, and the list
        // is read only after its adapter is set.
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_E_COU, Manager_Page.INDEX_E_COU);
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.lv_coupon_list);
        ProductListActivityTest.until(() -> list.getAdapter() != null);
        return ScreenPrinter.show(activity, "oblenor-ecoupons");
    }

    @Test
    public void theMembersCouponsAreListedAndOneOpensItsDetail() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        List<String> texts = openCoupons(activity);
        assertTrue(texts.toString(), texts.contains("10% off skin care"));

        // its row opens its detail
        int row = 1;
        while (!"SKIN10".equals(Member.eCouponList.get(row - 1).getSeq())) row++;
        ListView list = activity.findViewById(R.id.lv_coupon_list);
        list.performItemClick(null, row, row);
        // The coupon's detail panel must be visible and show its title, terms and date.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.couponDetail).getVisibility());
        assertEquals("10% off skin care", ((TextView) activity.findViewById(R.id.ec_val)).getText().toString());
        assertEquals("On skin care items only.", ((TextView) activity.findViewById(R.id.terms_con)).getText().toString());
        assertEquals("2099-12-31", ((TextView) activity.findViewById(R.id.dates)).getText().toString());
    }

    /** The dialog taking the code. */
    static Dialog input;

    /** Opens the page, taps its header and sends the code; the text of the answer the screen shows. */
    static String addCode(ProductListActivity activity, String code) throws Exception {
        openCoupons(activity);
        ListView list = activity.findViewById(R.id.lv_coupon_list);
        // Clicking the header row (child 0) opens the dialog for a code, which is then the latest
        // dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_promo_code)).setText(code);
        input.findViewById(R.id.btPositive).performClick();
        // The answer is a new dialog, so the wait ends when the latest dialog is no longer the
        // input one; it must be showing and laid out with a width.
        ProductListActivityTest.until(() -> ShadowDialog.getLatestDialog() != input);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing() && answer.getWindow().getDecorView().getWidth() > 0);
        TextView title = answer.findViewById(R.id.dialog_head_text);
        return title.getText().toString();
    }

    @Test
    public void aCodeAddsItsCoupon() throws Exception {
        ProductListActivity activity = signedInAs("coupon.add@example.com");
        assertEquals("E-coupon added: 10% off skin care", addCode(activity, "SKIN10"));
        // After a code is accepted, the input dialog is closed and its code field is empty.
        assertTrue(!input.isShowing() && ((EditText) input.findViewById(R.id.et_promo_code)).getText().length() == 0);
        // Opening the page again lists the added coupon.
        assertTrue(openCoupons(activity).contains("10% off skin care"));
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        ProductListActivity activity = signedInAs("coupon.unknown@example.com");
        assertEquals("This code is not valid.", addCode(activity, "NOSUCH1"));
    }

    @Test
    public void anExpiredCodeIsRefusedWithTheServersReason() throws Exception {
        ProductListActivity activity = signedInAs("coupon.expired@example.com");
        // The answer's title carries the reason the server gave for refusing the code.
        assertEquals("This code has expired.", addCode(activity, "SPRING20"));
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        ProductListActivity activity = signedInAs("coupon.empty@example.com");
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_E_COU, Manager_Page.INDEX_E_COU);
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.lv_coupon_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        // With no code entered, the alert is the latest dialog at once, with no wait, and the
        // input dialog stays open.
        input.findViewById(R.id.btPositive).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView title = alert.findViewById(R.id.dialog_head_text);
        assertEquals(activity.getString(R.string.add_ecoupon_code_no_input), title.getText().toString());
        assertTrue(alert != input && input.isShowing());
    }
}
