package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static telvovex.parknshopapp.AccountTest.click;
import static telvovex.parknshopapp.AccountTest.dialog;
import static telvovex.parknshopapp.AccountTest.dismiss;
import static telvovex.parknshopapp.AccountTest.launch;
import static telvovex.parknshopapp.AccountTest.mobile;
import static telvovex.parknshopapp.AccountTest.open;
import static telvovex.parknshopapp.AccountTest.type;

import android.os.Bundle;
import android.view.View;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Account.BasicRegisterConfirmationFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterPageBasicFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;

/** The registration flows of the native shop app, each driven through its own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RegistrationTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    static String email() {
        return "join-" + System.nanoTime() + "@example.com";
    }

    /** The first registration step, opened as its opener does: with its arguments, not to link a card. */
    static RegisterPageBasicFragment basicPage(OneActivity activity) {
        RegisterPageBasicFragment page = new RegisterPageBasicFragment();
        page.setArguments(new Bundle());
        return open(activity, page);
    }

    static void fillBasic(View v, String email, String mobile) {
        type(v, R.id.edtEmail, email);
        type(v, R.id.edtReEnterEmail, email);
        type(v, R.id.edtPassword, "Secret123");
        type(v, R.id.edtConfirmPassword, "Secret123");
        ((CheckoutPicker) v.findViewById(R.id.title_picker)).setText("Ms");
        ((CheckoutPicker) v.findViewById(R.id.language_picker)).setText("English");
        type(v, R.id.edtFirstName_en_without_moneyback_card, "Mei Ling");
        type(v, R.id.edtLastName_without_moneyback_card, "Chan");
        type(v, R.id.edtPhoneNo_without_moneyback_card, mobile);
    }

    /** Fills the basic page, confirms on the summary and joins; the success alert's button goes home. */
    static String registerBasic(OneActivity activity, String mobile) throws InterruptedException {
        String email = email();
        RegisterPageBasicFragment page = basicPage(activity);
        fillBasic(page.getView(), email, mobile);
        CheckoutCheckBoxWithText terms = (CheckoutCheckBoxWithText) page.getView().findViewById(R.id.register_page_disclaimer);
        click(terms.checkboxImageView);
        click(page.getView().findViewById(R.id.btnContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof BasicRegisterConfirmationFragment);
        click(activity.getCurrentFragment().getView().findViewById(R.id.confirm));
        assertEquals("Registration successful.", dialog(activity));
        dismiss(activity);
        return email;
    }

    @Test
    public void theBasicPageRefusesABadEMailOrPhoneAndTwoConfirmedMembersAreTwoAccounts() throws Exception {
        OneActivity activity = launch();
        int before = StandInServer.start().shop.members.size();
        RegisterPageBasicFragment page = basicPage(activity);
        fillBasic(page.getView(), "not-an-email", mobile());
        click(page.getView().findViewById(R.id.btnContinue));
        assertEquals("Please enter a valid e-mail address.", dialog(activity));
        dismiss(activity);

        fillBasic(page.getView(), email(), "6123");
        click(((CheckoutCheckBoxWithText) page.getView().findViewById(R.id.register_page_disclaimer)).checkboxImageView);
        click(page.getView().findViewById(R.id.btnContinue));
        assertEquals("Please enter a valid mobile number of at least 8 digits.", dialog(activity));
        dismiss(activity);
        assertEquals(before, StandInServer.start().shop.members.size());

        String first = registerBasic(activity, mobile());
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof HomeFragment);
        String second = registerBasic(activity, mobile());
        assertEquals(before + 2, StandInServer.start().shop.members.size());
        assertEquals("Mei Ling", StandInServer.start().shop.memberByEmail(first).get("first_name").getAsString());
        assertNotNull(StandInServer.start().shop.memberByEmail(second));
        assertTrue(StandInServer.start().shop.memberByEmail(second).get("mobile").getAsString().startsWith("852"));
    }
}
