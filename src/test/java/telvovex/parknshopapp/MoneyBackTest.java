/*
 * Drives the MoneyBack card screens against the server started before each test, after a normal
 * app sign-in through signIn. The first test walks the MoneyBack login's checks in their order:
 * e-mail, then password, then the terms tick, and then the member card. The second test hands the
 * signed-in member's profile to the terms page before it opens. Accepting the terms leads to the
 * registration profile, which is filled from that member and whose submit shows the member card.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telvovex.parknshopapp.AccountTest.click;
import static telvovex.parknshopapp.AccountTest.dialog;
import static telvovex.parknshopapp.AccountTest.dismiss;
import static telvovex.parknshopapp.AccountTest.launch;
import static telvovex.parknshopapp.AccountTest.open;
import static telvovex.parknshopapp.AccountTest.type;

import android.view.View;
import android.webkit.WebView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Account.LoginFragment;
import telvovex.parknshopapp.Fragment.Account.MoneyBackLoginFragment;
import telvovex.parknshopapp.Fragment.Account.NewMemberRegistrationMoneyBackFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterMoneyBackTermsAndConditionFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItem;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;

/** The MoneyBack card screens: its login page, and its terms leading to the card's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MoneyBackTest {

    /**
     * Runs before every test, so each sign-in and request below has a server to answer it.
     */
    @Before
    public void startServer() {
        StandInServer.start();
    }

    /**
     * Signs in through the app's own login screen and returns only once both the login flag is set
     * and home has replaced the login screen; the MoneyBack screens opened afterwards rely on that
     * signed-in state.
     */
    static void signIn(OneActivity activity, String email, String password) throws InterruptedException {
        LoginFragment login = open(activity, new LoginFragment());
        type(login.getView(), R.id.edtEmail, email);
        type(login.getView(), R.id.edtPassword, password);
        click(login.getView().findViewById(R.id.btnLogin));
        // The click returns before the sign-in's answer arrives, so the step waits for both
        // conditions; checking only the flag could let the next screen open on top of the login
        // screen.
        StartTest.waitFor(() -> AppConfig2.isLoggedIn && activity.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void theMoneyBackLoginAsksForBothFieldsAndTheTermsThenShowsTheMemberCard() throws Exception {
        OneActivity activity = launch();
        // a MoneyBack card member of the server's data, signed in to the app
        String email = "amy.chan@example.com";
        signIn(activity, email, "Passw0rd1");
        MoneyBackLoginFragment login = open(activity, new MoneyBackLoginFragment());
        View v = login.getView();
        // Pressing the button with both fields empty shows the e-mail message first, which shows
        // that the e-mail is checked before the password.
        click(v.findViewById(R.id.btnGotIt));
        assertEquals("Please enter your e-mail.", dialog(activity));
        dismiss(activity);

        type(v, R.id.edtEmail, email);
        click(v.findViewById(R.id.btnGotIt));
        assertEquals("Please enter your password.", dialog(activity));
        dismiss(activity);

        type(v, R.id.edtPassword, "Passw0rd1");
        click(v.findViewById(R.id.btnGotIt));
        // With both fields filled but the terms not ticked, no dialog appears and the screen stays
        // put, so the tick is the last thing holding the step back.
        assertNull(AccountTest.lastDialog(activity));
        assertTrue(activity.getCurrentFragment() instanceof MoneyBackLoginFragment);

        // The tick is toggled by clicking the check box's image view, not the outer view.
        click(((CheckoutCheckBoxWithText) v.findViewById(R.id.terms_check_box)).checkboxImageView);
        click(v.findViewById(R.id.btnGotIt));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof MemberCardFragment);
    }

    @Test
    public void acceptingTheMoneyBackTermsShowsTheCardsProfileWhichOpensTheMemberCard() throws Exception {
        OneActivity activity = launch();
        signIn(activity, "amy.chan@example.com", "Passw0rd1");
        // opened for the signed-in member, whose profile the card's page shows
        RegisterMoneyBackTermsAndConditionFragment terms = new RegisterMoneyBackTermsAndConditionFragment();
        // The profile is set before open() so that the page already has it when its view is built;
        // the name and e-mail checked below come from it.
        terms.memberProfile = telvovex.parknshopapp.session.AppSession.getMemberProfile();
        open(activity, terms);
        // The terms page loads its text from an HTML file in the app's assets; Robolectric's
        // shadow records the last URL the WebView was asked to load.
        assertEquals("file:///android_asset/terms/mb2_linkcard_en_US.html",
                shadowOf((WebView) terms.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        click(terms.getView().findViewById(R.id.btnAcceptAndContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof NewMemberRegistrationMoneyBackFragment);
        NewMemberRegistrationMoneyBackFragment profile = (NewMemberRegistrationMoneyBackFragment) activity.getCurrentFragment();
        // On this path the profile page hides its checkout header panel.
        assertEquals(View.GONE, profile.getView().findViewById(R.id.checkout_header_panel).getVisibility());
        assertEquals("Amy", ((MemberZoneItem) profile.getView().findViewById(R.id.first_name)).getText().toString());
        assertEquals("amy.chan@example.com", ((MemberZoneItem) profile.getView().findViewById(R.id.etEmail)).getText().toString());
        // Submitting the filled profile moves on to the member card, which the test waits for
        // because the step completes after the click returns.
        click(profile.getView().findViewById(R.id.btnSubmit));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof MemberCardFragment);
    }
}
